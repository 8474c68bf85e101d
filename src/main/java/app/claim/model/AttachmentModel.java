/*
 * Immutable value object for an attachment: a required name and content, plus an optional path,
 * Bitmap and MIME type. equals compares all five fields with null-safe value equality, hashCode
 * mixes the same five in the same order, and toString prints each one.
 */
package app.claim.model;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import format.ToStringFormatter;

import hashing.HashCombiner;

public final class AttachmentModel {
    public final String name;
    public final String path;
    /**
     * Nullable; equals and hashCode both defer to Bitmap's own equals and hashCode for this field.
     */
    public final Bitmap bitmap;
    public final String content;
    public final String mimeType;

    /**
     * Only name and content are passed to checkNotNullParameter; path, bitmap and mimeType are stored as given.
     */
    public AttachmentModel(
            final String name,
            final String path,
            final Bitmap bitmap,
            final String content,
            final String mimeType
    ) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(content, "content");
        this.name = name;
        this.path = path;
        this.bitmap = bitmap;
        this.content = content;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AttachmentModel)) {
            return false;
        }
        final AttachmentModel o = (AttachmentModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; the first
        // field that differs returns false.
        if (!Intrinsics.areEqual(name, o.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(path, o.path)) {
            return false;
        }
        // Bitmap's own equals decides this step, so two attachments holding separate Bitmap
        // objects are equal only if that method says so.
        if (!Intrinsics.areEqual(bitmap, o.bitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, o.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(mimeType, o.mimeType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // name is dereferenced directly, so it must be non-null before this model is
        // hashed. A null bitmap or mimeType adds 0.
        int result = this.name.hashCode() * 31;
        result = HashCombiner.combine(this.path, result, 31);
        result = ((this.bitmap == null ? 0 : this.bitmap.hashCode()) + result) * 31;
        result = HashCombiner.combine(this.content, result, 31);
        return result + (
                this.mimeType == null ? 0 : this.mimeType.hashCode());
    }

    @Override
    public String toString() {
        // content is appended in full, so the length of the result grows with the length of
        // content.
        return ToStringFormatter.finish(new StringBuilder("AttachmentModel(name=").append(name)
            .append(", path=").append(path)
            .append(", bitmap=").append(bitmap)
            .append(", content=").append(content)
            .append(", mimeType="), mimeType, ')');
    }
}

/*
 * Collects stateless static helpers: coroutine creation, start, interception, delay and
 * thread-context switching; script-value helpers for function calls, reduce, index filtering and
 * string escaping; Bundle reads and writes; segment-overlap tests on doubles; duration formatting;
 * stop-type icon and name lookup; and list, exception and logging utilities. Most methods stand
 * alone. startCoroutine goes through createCoroutine and intercepted, and the three segment tests
 * share isPointInQuad as their final range check. closeFinally relies on addSuppressedIfDifferent
 * and rethrowUnchecked.
 */
package app.paging;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Logger;

import app.coroutine.context.Continuation;
import app.coroutine.context.ContinuationInterceptor;
import app.coroutine.context.CoroutineContext;
import app.coroutine.context.EmptyCoroutineContext;
import app.events.CoroutineUtils;
import app.flow.FrameContinuation;
import base.Unit;
import builders.ListBuilder;
import bytes.ByteSequence;
import checks.ArityChecks;
import checks.Intrinsics;
import checks.StopTypeKey;
import collections.ArrayAsCollection;
import collections.ArrayBuilder;
import collections.ArraysKt;
import collections.EmptyList;
import compat.ContextHelpers;
import continuations.BaseContinuationImpl;
import continuations.ContinuationImpl;
import dispatch.DispatchedContinuations;
import errors.NonPrintableException;
import eventloop.DefaultDelay;
import eventloop.Delay;
import eventloop.ResumableContinuation;
import functions.Function1;
import functions.Function2;
import geometry.Point;
import intrinsics.CoroutineSingletons;
import intrinsics.CreatedCoroutine;
import intrinsics.CreatedCoroutineWithContext;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType;
import platform.SuppressionAccessor;
import random.Random2;
import runtime.AuthEndpoint;
import scripting.ArgumentChecks;
import scripting.Identifier;
import scripting.NativeValue;
import scripting.PlainWrapper;
import scripting.Scope;
import scripting.ScriptArray;
import scripting.ScriptCallable;
import scripting.ScriptError;
import scripting.ScriptFunction;
import scripting.ScriptNumber;
import scripting.ScriptString;
import scripting.ScriptValue;
import scripting.SerializableWrapper;
import tasks.LogEvent;
import tasks.LogTag;
import tasks.Logging;
import threads.ThreadContexts;

public class CommonUtilsKt {
    public CommonUtilsKt() {
        int length = PageKind.values().length;
        int[] counts = new int[length];
        int index = 0;

        for (int i = 0; i < length; ++i) {
            counts[i] = 1;
        }

        int errorCount = PageKind.values().length;
        LoadState.LoadStateError[] errors = new LoadState.LoadStateError[errorCount];

        for (; index < errorCount; ++index) {
            errors[index] = null;
        }

        new ArrayBuilder<>();
    }

    // Returns a random positive, non-zero int.
    public static int randomNonZeroInt() {
        SecureRandom random = new SecureRandom();
        byte[] value = new byte[4];

        int returnVal;
        // Masking the first byte with 0x7f clears the sign bit, so the big-endian value lies in
        // 0..Integer.MAX_VALUE. The loop redraws only when all four bytes give zero, so the result
        // is at least 1.
        for (returnVal = 0; returnVal == 0; returnVal = (value[0] & 0x7f) << 24 | (value[1] & 255) << 16 | (value[2] & 255) << 8 | value[3] & 255) {
            random.nextBytes(value);
        }

        return returnVal;
    }

    /**
     * Scrambles an int by multiplying by a constant, rotating left by 15 bits and multiplying by a
     * second constant. Overflow wraps silently, and no further mixing step follows.
     */
    public static int mixHash(int value) {
        int k1 = value * -862048943;
        k1 = Integer.rotateLeft(k1, 15);
        k1 *= 461845907;
        return k1;
    }

    /**
     * printStackTrace writes the trace, with its causes and suppressed exceptions, into the
     * StringWriter, whose text is returned.
     */
    public static final String stackTraceToString(Exception exception) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        exception.printStackTrace(pw);
        pw.flush();
        String trace = sw.toString();
        Intrinsics.checkNotNullExpressionValue(trace, "sw.toString()");
        return trace;
    }

    /**
     * Creates the coroutine for block and its receiver, routes it through any interceptor with
     * intercepted, and resumes it once with Unit to start it. If anything in that chain throws,
     * completion is first resumed with a failure result and the same throwable is then rethrown,
     * so both the caller and the completion see the error.
     */
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion) {
        try {
            DispatchedContinuations.resumeCancellableWith(intercepted(createCoroutine(receiver, completion, block)), Unit.INSTANCE, null);
            return;
        } catch (Throwable error) {
            completion.resumeWith(CoroutineUtils.createFailure(error));
            throw error;
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Converts text to one byte per char. Only '!' through '~' (33 to 126) are accepted; a space,
     * a control character or anything outside ASCII throws NonPrintableException naming the char.
     * An empty string yields an empty sequence.
     */
    public static final ByteSequence asciiToByteString(String text) {
        byte[] bytes = new byte[text.length()];

        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (c < '!' || c > '~') {
                throw new NonPrintableException("Not a printable ASCII character: " + c);
            }

            bytes[i] = (byte) c;
        }

        return ByteSequence.of(bytes);
    }

    /**
     * Runs block with the thread context switched to newValue. update returns the previous state,
     * which the finally block restores whether block returns, suspends or throws. block receives
     * oldValue as its first argument and a FrameContinuation around uCont as its continuation. Its
     * result, including the suspension marker, is returned unchanged.
     */
    public static final Object withContextSuspending(CoroutineContext context, Object oldValue, Object newValue, Function2 block, Continuation uCont) {
        Object oldState = ThreadContexts.update(context, newValue);

        Object result;
        try {
            FrameContinuation frame = new FrameContinuation<>(uCont, context);
            ArityChecks.checkArity(2, block);
            result = block.invoke(oldValue, frame);
        } finally {
            ThreadContexts.restore(context, oldState);
        }

        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            Intrinsics.checkNotNullParameter(uCont, "frame");
        }

        return result;
    }

    /**
     * Returns defaultValue when key is absent or maps to null. A present value must be an instance
     * of valueType or a subclass, checked with isAssignableFrom. For example, an Integer stored
     * where Long.class is asked for throws IllegalStateException listing both type names.
     */
    public static Object getTypedBundleValue(Bundle bundle, String key, Class valueType, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        } else if (!valueType.isAssignableFrom(value.getClass())) {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", key, valueType.getCanonicalName(), value.getClass().getCanonicalName()));
        } else {
            return value;
        }
    }

    /**
     * Builds an escaped copy of text. BEL, backspace, tab, newline, vertical tab, form feed,
     * carriage return, double quote, single quote and backslash get their two-character backslash
     * escapes.
     */
    public static String escapeStringLiteral(ScriptString text) {
        StringBuilder sb = new StringBuilder(text.length());

        // The index steps by one whole code point at a time.
        for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i))) {
            int c = text.codePointAt(i);
            String escaped;
            switch (c) {
                case 7:
                    escaped = "\\a";
                    break;
                case 8:
                    escaped = "\\b";
                    break;
                case 9:
                    escaped = "\\t";
                    break;
                case 10:
                    escaped = "\\n";
                    break;
                case 11:
                    escaped = "\\v";
                    break;
                case 12:
                    escaped = "\\f";
                    break;
                case 13:
                    escaped = "\\r";
                    break;
                case 34:
                    escaped = "\\\"";
                    break;
                case 39:
                    escaped = "\\'";
                    break;
                case 92:
                    escaped = "\\\\";
                    break;
                default:
                    if (c < 32 || c > 126 && c < 256) {
                        // Non-printable byte values become a three-digit octal escape; other characters stay
                        sb.append('\\');
                        // Each octal digit is a 3-bit group plus '0'. Code point 200 gives 3, 1
                        // and 0, so a backslash followed by 310 is written; code point 0 gives a
                        // backslash followed by 000.
                        sb.append((char) ((c >>> 6 & 3) + 48));
                        sb.append((char) ((c >>> 3 & 7) + 48));
                        c = (c & 7) + 48;
                    }
                    sb.appendCodePoint(c);
                    // continue skips the shared append below, because this branch has already
                    // written its output.
                    continue;
            }

            sb.append(escaped);
        }

        return sb.toString();
    }

    /**
     * Looks up identifier.name in scope. A bound non-function throws, and a bound function is
     * called with the runtime and args. An unbound name is accepted only when it is
     * hasOwnProperty, which needs exactly one argument: that argument is resolved through the
     * runtime, turned into a key and tested against the same scope, giving ScriptValue.TRUE or
     * FALSE. Any other unbound name throws IllegalArgumentException.
     */
    public static ScriptValue evalFunctionCall(Scope scope, Identifier identifier, AuthEndpoint scriptRuntime, ArrayList args) {
        if (scope.has(identifier.name)) {
            ScriptValue value = scope.get(identifier.name);
            if (!(value instanceof ScriptFunction)) {
                throw new IllegalArgumentException(String.format("%s is not a function", identifier.name));
            }
            return ((ScriptFunction) value).call(scriptRuntime, args);
        }
        if (!"hasOwnProperty".equals(identifier.name)) {
            throw new IllegalArgumentException(String.format("Object has no function %s", identifier.name));
        }
        ArgumentChecks.checkExactCount("hasOwnProperty", 1, args);
        if (scope.has(scriptRuntime.resolve((ScriptValue) args.get(0)).toKey())) {
            return ScriptValue.TRUE;
        }
        return ScriptValue.FALSE;
    }

    /**
     * A value already in either wrapper is returned as it is, so wrappers never nest. Any other
     * value gets a SerializableWrapper when it implements Serializable, else a PlainWrapper.
     */
    public static NativeValue wrapSerializable(NativeValue value) {
        if (!(value instanceof PlainWrapper) && !(value instanceof SerializableWrapper)) {
            return value instanceof Serializable ? new SerializableWrapper(value) : new PlainWrapper(value);
        } else {
            return value;
        }
    }

    /**
     * Walks array's keys, skips indices without a stored value, and calls callback with the
     * element, its index as a ScriptNumber and the array. When the callback's truthiness equals
     * breakOnVal, the partial result is returned at once. When conditionVal is non-null and
     * differs, the index is skipped. Kept indices store the callback's return value, not the
     * element, at the same index of a new array.
     */
    public static ScriptArray filterIndices(ScriptArray array, AuthEndpoint scriptRuntime, ScriptCallable callback, Boolean breakOnVal, Boolean conditionVal) {
        ScriptArray result = new ScriptArray();
        Iterator keys = array.keys();

        while (keys.hasNext()) {
            int index = (Integer) keys.next();
            if (array.has(index)) {
                ScriptValue[] callArgs = new ScriptValue[3];
                callArgs[0] = array.get(index);
                callArgs[1] = new ScriptNumber((double) index);
                callArgs[2] = array;
                ScriptValue predicate = callback.call(scriptRuntime, Arrays.asList(callArgs));
                if (predicate.toBoolean().equals(breakOnVal)) {
                    return result;
                }

                if (conditionVal != null && !predicate.toBoolean().equals(conditionVal)) {
                    continue;
                }

                result.set(index, predicate);
            }
        }

        return result;
    }

    /**
     * Stores value under the fixed key "value": a Double as a double, a Long as a long, and
     * anything else, Integer and Float included, as its toString text. A null value fails at
     * toString.
     */
    public static void putParamValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", ((Number) value).doubleValue());
        } else if (value instanceof Long) {
            bundle.putLong("value", ((Number) value).longValue());
        } else {
            bundle.putString("value", value.toString());
        }

    }

    /**
     * Implements reduce with one or two args: a required function callback and an optional initial
     * value, which is rejected if it resolves to a ScriptError. With no initial value, an empty
     * array throws. Each callback call gets the accumulator, the element, the index and the array.
     * Holes are skipped, and a ScriptError result aborts the whole reduce.
     */
    public static ScriptValue reduceArray(ScriptArray array, AuthEndpoint scriptRuntime, ArrayList args, boolean reverse) {
        ArgumentChecks.checkMinCount("reduce", 1, args);
        ArgumentChecks.checkMaxCount("reduce", 2, args);
        ScriptValue callback = scriptRuntime.resolve((ScriptValue) args.get(0));
        if (!(callback instanceof ScriptFunction)) {
            throw new IllegalArgumentException("Callback should be a method");
        }
        ScriptValue result;
        if (args.size() == 2) {
            result = scriptRuntime.resolve((ScriptValue) args.get(1));
            if (result instanceof ScriptError) {
                throw new IllegalArgumentException("Failed to parse initial value");
            }
        } else {
            if (array.length() == 0) {
                throw new IllegalStateException("Empty array with no initial value error");
            }
            result = null;
        }

        ScriptFunction function = (ScriptFunction) callback;
        int length = array.length();
        int index;
        // When reverse is false the walk runs from the last index down to 0 with step -1; when
        // reverse is true it runs from 0 up to length - 1 with step 1.
        if (reverse) {
            index = 0;
        } else {
            index = length - 1;
        }
        int step = -1;
        int endIndex = reverse ? length - 1 : 0;
        if (true == reverse) {
            step = 1;
        }

        // Without an initial value the first visited element seeds the result
        if (result == null) {
            result = array.get(index);
            index += step;
        }

        // Runs while index has not passed endIndex in the step's direction. For length 3 and
        // reverse false, indices 2, 1 and 0 give (0 - index) * -1 of 2, 1 and 0, all visited;
        // index -1 gives -1 and stops. An empty array with an initial value starts past the end,
        // so the initial value is returned untouched.
        for (; (endIndex - index) * step >= 0; index += step) {
            if (array.has(index)) {
                ScriptValue[] callArgs = new ScriptValue[4];
                callArgs[0] = result;
                callArgs[1] = array.get(index);
                callArgs[2] = new ScriptNumber((double) index);
                callArgs[3] = array;
                result = function.call(scriptRuntime, Arrays.asList(callArgs));
                if (result instanceof ScriptError) {
                    throw new IllegalStateException("Reduce operation failed");
                }
            }
        }

        return result;
    }

    /**
     * UTF-8 continuation bytes (10xxxxxx) are -128 to -65 as signed bytes. Any larger byte is
     * ASCII or a lead byte, so it begins a character.
     */
    public static boolean isUtf8Boundary(byte b) {
        return b > -65;
    }

    /**
     * Writes one FINE record made of the tag name, format left-justified to 22 characters, a colon
     * and the event message. A format longer than 22 characters is kept whole, not cut.
     */
    public static final void logFine(LogEvent event, LogTag logTag, String format) {
        Logging.Companion.getClass();
        Logger logger = Logging.logger;
        String tagName = logTag.name;
        String padded = String.format("%-22s", Arrays.copyOf(new Object[]{format}, 1));
        Intrinsics.checkNotNullExpressionValue(padded, "java.lang.String.format(format, *args)");
        logger.fine(tagName + " " + padded + ": " + event.message);
    }

    /**
     * Throwable.addSuppressed rejects a throwable that suppresses itself, so the identity check
     * skips that case. A distinct exception is attached to throwable.
     */
    public static final void addSuppressedIfDifferent(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            SuppressionAccessor.INSTANCE.addSuppressed(throwable, exception);
        }

    }

    /**
     * A non-null transform alone decides the text. Without one, a Character is appended as a
     * single char, other objects that are not CharSequences go through String.valueOf, and a
     * CharSequence or null is appended directly; StringBuilder writes null as the text null.
     */
    public static final void appendWithTransform(StringBuilder builder, Object obj, Function1 transform) throws IOException {
        CharSequence sequence;
        if (transform != null) {
            sequence = (CharSequence) transform.invoke(obj);
        } else if (!(obj instanceof CharSequence) && obj != null) {
            if (obj instanceof Character) {
                builder.append(((Character) obj).charValue());
                return;
            }

            sequence = String.valueOf(obj);
        } else {
            sequence = (CharSequence) obj;
        }

        builder.append(sequence);
    }

    /**
     * No elements give a fresh empty ArrayList. Otherwise the varargs array is wrapped in
     * ArrayAsCollection and copied into a new ArrayList.
     */
    public static final ArrayList arrayListOf(Object... elements) {
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(elements, true));
    }

    /**
     * Seals a ListBuilder in place and returns the same instance. The argument must really be a
     * ListBuilder or the cast fails, and a non-null backing throws IllegalStateException.
     * checkIsMutable runs before isReadOnly is set.
     */
    public static final ListBuilder freezeBuilder(List builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        ListBuilder listBuilder = (ListBuilder) builder;
        if (listBuilder.backing != null) {
            throw new IllegalStateException();
        } else {
            listBuilder.checkIsMutable();
            listBuilder.isReadOnly = true;
            return listBuilder;
        }
    }

    /**
     * Accepts (testX, testY) only when it lies inside the axis-aligned bounding box of segment
     * p1-p2 and also inside that of p3-p4, edges included. On acceptance, the point is rounded
     * with Math.round into result if one is given. On rejection, result is left unchanged.
     */
    public static boolean isPointInQuad(double p1x, double p1y, double p2x, double p2y, double p3x, double p3y, double p4x, double p4y, Point result, double testX, double testY) {
        if (testX < Math.min(p1x, p2x) || testX > Math.max(p1x, p2x) || testX < Math.min(p3x, p4x) || testX > Math.max(p3x, p4x) || testY < Math.min(p1y, p2y) || testY > Math.max(p1y, p2y) || testY < Math.min(p3y, p4y) || testY > Math.max(p3y, p4y)) {
            return false;
        } else {
            if (result != null) {
                result.x = Math.round(testX);
                result.y = Math.round(testY);
            }

            return true;
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Closes closeable after a block that may have failed. With no cause, a failure from close
     * propagates. With a cause, a close failure is attached to cause as suppressed and swallowed,
     * so the block's own exception stays primary. A null closeable does nothing. Anything thrown,
     * checked IOException included, leaves through rethrowUnchecked without wrapping.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        addSuppressedIfDifferent(cause, closeError);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A block that is a BaseContinuationImpl builds its own continuation through create. Any other
     * block is wrapped: in CreatedCoroutine when completion's context is
     * EmptyCoroutineContext.INSTANCE (compared by identity), otherwise in
     * CreatedCoroutineWithContext carrying that context. Nothing runs here; the coroutine starts
     * only when resumed, as startCoroutine does.
     */
    public static final Continuation createCoroutine(Object receiver, Continuation completion, Function2 block) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Intrinsics.checkNotNullParameter(completion, "completion");
        Continuation continuation;
        if (block instanceof BaseContinuationImpl) {
            continuation = ((BaseContinuationImpl) block).create(receiver, completion);
        } else {
            CoroutineContext context = completion.getContext();
            continuation = context == EmptyCoroutineContext.INSTANCE ? new CreatedCoroutine(receiver, completion, block) : new CreatedCoroutineWithContext(completion, context, block, receiver);
        }

        return continuation;
    }

    /**
     * Zero or negative times return Unit at once without suspending. Otherwise a cancellable
     * continuation is built over the intercepted completion, and its resumption is scheduled.
     */
    public static final Object delay(long timeMillis, Continuation completion) {
        if (timeMillis <= 0L) {
            return Unit.INSTANCE;
        }
        ResumableContinuation cont = new ResumableContinuation<>(1, intercepted(completion));
        cont.initCancellability();
        // A time of Long.MAX_VALUE is never scheduled, so that continuation waits until something
        // else resumes or cancels it.
        if (timeMillis < Long.MAX_VALUE) {
            // Use the interceptor's own delay support, else the default one
            CoroutineContext.Element element = cont.context.get(ContinuationInterceptor.Key.INSTANCE);
            Delay delay;
            if (element instanceof Delay) {
                delay = (Delay) element;
            } else {
                delay = null;
            }
            (delay == null ? DefaultDelay.INSTANCE : delay).scheduleResumeAfterDelay(timeMillis, cont);
        }

        // While the delay is pending, getResult gives the suspension marker, which is passed up so
        // the caller suspends. Any other returned value yields Unit.
        Object result = cont.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles p1-p2 vertical with p3-p4 not vertical. The y on line p3-p4 at x = p1x is found by
     * linear interpolation, then isPointInQuad checks that this point lies on both segments. For
     * p3 (0,0), p4 (4,8) and p1x 1, testY is (1/4) * 8 + 0 = 2. Any other pairing, both vertical
     * included, returns false.
     */
    public static boolean isPointOnVerticalSegment(double p1x, double p1y, double p2x, double p2y, double p3x, double p3y, double p4x, double p4y, Point result) {
        if (p1x != p2x) {
            return false;
        } else if (p3x == p4x) {
            return false;
        } else {
            double testY = ((p1x - p3x) / (p4x - p3x)) * (p4y - p3y) + p3y;
            return isPointInQuad(p1x, p1y, p2x, p2y, p3x, p3y, p4x, p4y, result, p1x, testY);
        }
    }

    /**
     * Mirror of the vertical case: p1-p2 must be horizontal and p3-p4 not, and the x on line p3-p4
     * at y = p1y is interpolated. For p3 (0,0), p4 (6,3) and p1y 1, testX is (1/3) * 6 + 0 = 2.
     */
    public static boolean isPointOnHorizontalSegment(double p1x, double p1y, double p2x, double p2y, double p3x, double p3y, double p4x, double p4y, Point result) {
        if (p1y != p2y) {
            return false;
        } else if (p3y == p4y) {
            return false;
        } else {
            double testX = ((p1y - p3y) / (p4y - p3y)) * (p4x - p3x) + p3x;
            return isPointInQuad(p1x, p1y, p2x, p2y, p3x, p3y, p4x, p4y, result, testX, p1y);
        }
    }

    /**
     * Formats a nanosecond count in µs, ms or s, rounding half away from zero, and right-justifies
     * it to six characters. Each threshold (999500, 999500000) moves a value that would round to
     * 1000 into the next unit. For 1499999, the ms branch gives (1499999 + 500000) / 1000000 = 1,
     * printed as two spaces and then 1 ms. For -1500, the first branch gives (-1500 - 500) / 1000
     * = -2 µs. The seconds label has a trailing space so that it matches the width of ms.
     */
    public static final String formatDuration(long duration) {
        StringBuilder builder;
        if (duration > -999500000L) {
            if (duration > -999500L) {
                if (duration <= 0L) {
                    builder = (new StringBuilder()).append((duration - 500L) / 1000L).append(" µs");
                } else if (duration < 999500L) {
                    builder = (new StringBuilder()).append((duration + 500L) / 1000L).append(" µs");
                } else if (duration < 999500000L) {
                    builder = (new StringBuilder()).append((duration + 500000L) / 1000000L).append(" ms");
                } else {
                    builder = (new StringBuilder()).append((duration + 500000000L) / 1000000000L).append(" s ");
                }
            } else {
                builder = (new StringBuilder()).append((duration - 500000L) / 1000000L).append(" ms");
            }
        } else {
            builder = (new StringBuilder()).append((duration - 500000000L) / 1000000000L).append(" s ");
        }

        String formatted = String.format("%6s", Arrays.copyOf(new Object[]{builder.toString()}, 1));
        Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }

    /**
     * Returns context itself if it is an Application. Otherwise it follows getBaseContext through
     * each ContextWrapper until an Application appears. Reaching a non-wrapper, a null base
     * included, throws IllegalStateException naming the starting context.
     */
    public static Application findApplication(Context context) {
        if (context instanceof Application) {
            return (Application) context;
        }
        Context current = context;
        while (current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
            if (current instanceof Application) {
                return (Application) current;
            }
        }

        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /**
     * Chooses an icon from busType's StopType value. Bus, train and urban get their own icons,
     * bus-and-urban and all-transport both reuse the bus icon, and null or any other value gets
     * the multi-transport icon.
     */
    public static final Drawable getStopTypeIcon(StopTypeKey stopTypeKey, Integer busType, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int resId;
        if (busType != null && busType.intValue() == StopType.BUS_TRANSPORT.getValue()) {
            resId = R.drawable.ic_bus;
        } else if (busType != null && busType.intValue() == StopType.TRAIN_TRANSPORT.getValue()) {
            resId = R.drawable.ic_train;
        } else if (busType != null && busType.intValue() == StopType.URBAN_TRANSPORT.getValue()) {
            resId = R.drawable.ic_tram;
        } else if ((busType != null && busType.intValue() == StopType.BUS_AND_URBAN_TRANSPORT.getValue())
                || (busType != null && busType.intValue() == StopType.ALL_TRANSPORT.getValue())) {
            resId = R.drawable.ic_bus;
        } else {
            resId = R.drawable.ic_multi_transport;
        }

        Object helpers = ContextHelpers.INSTANCE;
        return ContextHelpers.DrawableLoader.load(context, resId);
    }

    /**
     * Index of the last element, so an empty list gives -1.
     */
    public static final int lastIndex(List list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        return list.size() - 1;
    }

    /**
     * Picks one of five fixed background colour resource ids, at an index drawn from
     * Random2.defaultRandom bounded by the list size.
     */
    public static final int randomBackgroundColor() {
        List colors = listOfArgs(new Integer[]{R.color.yellow_background, R.color.light_beige_background, R.color.light_peach_background, R.color.light_pink_background, R.color.light_yellow_background});
        Random2 random = Random2.defaultRandom;
        Intrinsics.checkNotNullParameter(random, "random");
        if (colors.isEmpty()) {
            throw new NoSuchElementException("Collection is empty.");
        } else {
            return ((Number) colors.get(random.nextIntBounded(colors.size()))).intValue();
        }
    }

    /**
     * Square variant of the stop-type icon. Bus, train and urban get their own square icons, and
     * bus-and-urban and all-transport share the multi-transport square. Null or any other value
     * falls back to the trolleybus square, whereas getStopTypeIcon falls back to the
     * multi-transport icon.
     */
    public static final Drawable getStopTypeSquareIcon(StopTypeKey stopTypeKey, Integer busType, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int resId;
        if (busType != null && busType.intValue() == StopType.BUS_TRANSPORT.getValue()) {
            resId = R.drawable.ic_sq_bus;
        } else if (busType != null && busType.intValue() == StopType.TRAIN_TRANSPORT.getValue()) {
            resId = R.drawable.ic_sq_train;
        } else if (busType != null && busType.intValue() == StopType.URBAN_TRANSPORT.getValue()) {
            resId = R.drawable.ic_sq_tram;
        } else {
            boolean combined;
            if (busType != null && busType.intValue() == StopType.BUS_AND_URBAN_TRANSPORT.getValue()) {
                combined = true;
            } else {
                combined = busType != null && busType.intValue() == StopType.ALL_TRANSPORT.getValue();
            }

            resId = combined ? R.drawable.ic_sq_mutli_transport : R.drawable.ic_sq_trolleybus;
        }

        Object helpers = ContextHelpers.INSTANCE;
        return ContextHelpers.DrawableLoader.load(context, resId);
    }

    /**
     * Returns the localized name for busType; null or an unmatched value gets the all-transport
     * string. The expression text is used only as the message of the non-null check.
     */
    public static final String getStopTypeName(StopTypeKey stopTypeKey, Integer busType, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name;
        String expression;
        if (busType != null && busType.intValue() == StopType.BUS_TRANSPORT.getValue()) {
            name = context.getString(R.string.stop_type_bus);
            expression = "context.getString(R.string.stop_type_bus)";
        } else if (busType != null && busType.intValue() == StopType.TRAIN_TRANSPORT.getValue()) {
            name = context.getString(R.string.stop_type_train);
            expression = "context.getString(R.string.stop_type_train)";
        } else if (busType != null && busType.intValue() == StopType.URBAN_TRANSPORT.getValue()) {
            name = context.getString(R.string.stop_type_urban);
            expression = "context.getString(R.string.stop_type_urban)";
        } else if (busType != null && busType.intValue() == StopType.BUS_AND_URBAN_TRANSPORT.getValue()) {
            name = context.getString(R.string.stop_type_bus_and_urban);
            expression = "context.getString(R.stri….stop_type_bus_and_urban)";
        } else {
            name = context.getString(R.string.stop_type_all);
            expression = "context.getString(R.string.stop_type_all)";
        }

        Intrinsics.checkNotNullExpressionValue(name, expression);
        return name;
    }

    /**
     * Only a ContinuationImpl can supply an intercepted form. When its intercepted() is null, or
     * the argument is any other Continuation, the argument is returned as it is.
     */
    public static final Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl impl;
        if (continuation instanceof ContinuationImpl) {
            impl = (ContinuationImpl) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            Continuation<Object> interceptedContinuation = impl.intercepted();
            if (interceptedContinuation != null) {
                continuation = interceptedContinuation;
            }
        }

        return continuation;
    }

    public static final List listOfSingle(Object element) {
        List list = Collections.singletonList(element);
        Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    /**
     * An empty argument array gives the shared EmptyList.INSTANCE; otherwise the result comes from
     * ArraysKt.asList over the array.
     */
    public static final List listOfArgs(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    /**
     * Averages the two middle values of four without sorting. The smaller of the two pair maxima
     * is the upper middle, and the larger of the two pair minima is the lower middle. For 1, 5, 3,
     * 2 this is (min(5, 3) + max(1, 2)) / 2 = (3 + 2) / 2 = 2.5.
     */
    public static double medianOfFour(double p1, double p2, double p3, double p4) {
        return (Math.min(Math.max(p1, p2), Math.max(p3, p4)) + Math.max(Math.min(p1, p2), Math.min(p3, p4))) / 2.0;
    }

    /**
     * Handles both segments vertical on the same x. The median of the four y values lies inside
     * any overlap, so isPointInQuad confirms whether the segments meet. For y ranges 0-4 and 2-6,
     * the median is (4 + 2) / 2 = 3, which lies in both ranges, giving true. For ranges 0-1 and
     * 3-4, the median 2 fails the box check.
     */
    public static boolean isPointOnDegenerateSegment(double p1x, double p1y, double p2x, double p2y, double p3x, double p3y, double p4x, double p4y, Point result) {
        if (p1x != p2x) {
            return false;
        } else if (p3x != p4x) {
            return false;
        } else if (p1x != p3x) {
            return false;
        } else {
            double testY = medianOfFour(p1y, p2y, p3y, p4y);
            return isPointInQuad(p1x, p1y, p2x, p2y, p3x, p3y, p4x, p4y, result, p1x, testY);
        }
    }

    /**
     * Same construction as arrayListOf, with a non-null check on the array first.
     */
    public static final ArrayList mutableListOf(Object... elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(elements, true));
    }

    /**
     * Normalizes by size: no elements give the shared EmptyList, and one element gives a new
     * singleton list holding it. A larger list comes back as the same instance.
     */
    public static final List singletonOrEmptyList(List list) {
        switch (list.size()) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return listOfSingle(list.get(0));
            default:
                return list;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(e) to end control
        // flow.
        throw (T) thrown;
    }
}

#!/usr/bin/env python3
"""Unpacks each AAR of AAR_DIR into OUT/<name>/ and merges its classes.jar and libs/*.jar
into CLASSES, so that the AARs' classes are on the class path of the modules that use them.

usage: unpack_aars.py AAR_DIR OUT CLASSES
"""
import os, shutil, sys, zipfile, io

aar_dir, out, classes = sys.argv[1:4]
shutil.rmtree(out, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or entry.filename.startswith('META-INF/') and not entry.filename.endswith('.kotlin_module'):
                continue
            target = os.path.join(classes, entry.filename)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(jar.read(entry))


for name in sorted(os.listdir(aar_dir)):
    if not name.endswith('.aar'):
        continue
    dest = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        aar.extractall(dest)
        for entry in aar.namelist():
            if entry == 'classes.jar' or entry.startswith('libs/') and entry.endswith('.jar'):
                merge_jar(aar.read(entry))

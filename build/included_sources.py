#!/usr/bin/env python3
"""Copies the files of SRC that LEFT_OUT does not name into OUT, which the compilers build.

usage: included_sources.py SRC LEFT_OUT OUT [STUBS]

STUBS (stubs/), the stand-ins for outside code, is copied whole: stubs/<library>/<package path>. LEFT_OUT (sources-left-out.txt) holds a path relative to SRC or a pattern with * and ** a line;
'#' starts a comment.
"""
import fnmatch, os, re, shutil, sys

src, left_out, out = sys.argv[1:4]
stubs = sys.argv[4] if len(sys.argv) > 4 else None
exact, patterns = set(), []
if os.path.isfile(left_out):
    for line in open(left_out, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line and ('*' in line or '?' in line):
            patterns.append(line)
        elif line:
            exact.add(line)
rx = re.compile('|'.join(fnmatch.translate(p) for p in patterns + [p.replace('**/', '') for p in patterns]) or '$^')
shutil.rmtree(out, ignore_errors=True)
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel in exact or rx.match(rel):
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        shutil.copyfile(os.path.join(src, rel), os.path.join(out, rel))
if stubs and os.path.isdir(stubs):
    for root, _, files in os.walk(stubs):
        for f in files:
            if f.endswith(('.java', '.kt')):
                rel = os.path.relpath(os.path.join(root, f), stubs)
                target = os.path.join(out, rel.split(os.sep, 1)[1])
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copyfile(os.path.join(stubs, rel), target)

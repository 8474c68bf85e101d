#!/usr/bin/env python3
"""Makes the app's R classes and the resource package that Robolectric loads, with Debian's aapt.

usage: resources.py MANIFEST APP_RES AARS_DIR OUT_DIR

The res folders of the unpacked AARs (AARS_DIR/<name>/res) are copied to OUT_DIR/lib-res with the
changes that aapt v1 and the API 29 framework-res.apk need; aapt then links them after the app's
res into OUT_DIR/resources.ap_ and writes the app's R.java and R.txt. Each library package gets an
R.java of its own from its AAR's R.txt names with the app's ids, as the Android Gradle plugin does.
"""
import os, re, shutil, subprocess, sys

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
manifest, app_res, aars_dir, out = sys.argv[1:5]
gen = os.path.join(out, 'generated-sources', 'r')
lib_res = os.path.join(out, 'lib-res')
shutil.rmtree(gen, ignore_errors=True)
shutil.rmtree(lib_res, ignore_errors=True)
os.makedirs(gen)


def framework_public():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    names = set()
    for m in re.finditer(r'spec resource 0x\w+ android:(\w+)/(\S+): flags=0x40000000', dump):
        names.add((m.group(1), m.group(2)))
    return names


PUBLIC = framework_public()
QUALIFIER_V = re.compile(r'-v(\d+)(?:$|-)')
FW_REF = re.compile(r'@\*?android:(\w+)/([\w.]+)|\?android:(?:attr/)?([\w.]+)')


def fw_known(m):
    if m.group(3):
        return ('attr', m.group(3)) in PUBLIC
    return (m.group(1), m.group(2)) in PUBLIC


def fix_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name=("[^"]+")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<dimen name=("[^"]+")>([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name=\1>\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name.startswith('android:'):
                if ('attr', name[8:]) not in PUBLIC:
                    return '<attr name="android_%s" format="reference|string|integer|float|color|boolean|dimension"/>' % name[8:]
                tag = re.sub(r'\s+format="[^"]*"', '', a.group(0))
            else:
                tag = a.group(0)
            if name in seen:
                return ''
            seen.add(name)
            return tag
        return re.sub(r'<attr\b[^>]*?/>', attr, m.group(0))
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    # items and attributes that point at framework resources unknown at API 29
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if ('attr', m.group(1)) in PUBLIC else '', text)
    text = re.sub(r'\s*<item[^>]*>[^<]*</item>',
                  lambda m: '' if any(not fw_known(r) for r in FW_REF.finditer(m.group(0))) else m.group(0), text)
    return text


def fix_xml(text):
    text = text.replace('="@id/', '="@+id/')
    text = re.sub(r'\s+android:(\w+)="[^"]*"',
                  lambda m: m.group(0) if ('attr', m.group(1)) in PUBLIC else '', text)
    text = re.sub(r'\s+[\w:]+="(@\*?android:\w+/[\w.]+|\?android:(?:attr/)?[\w.]+)"',
                  lambda m: m.group(0) if fw_known(FW_REF.search(m.group(1))) else '', text)
    return text


def use_macros(text, macros):
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def copy_res(src, dst):
    macros = {}
    for d in os.listdir(src):
        if d.startswith('values'):
            for f in os.listdir(os.path.join(src, d)):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>',
                                         open(os.path.join(src, d, f), encoding='utf-8').read()))
    for d in sorted(os.listdir(src)):
        v = QUALIFIER_V.search(d)
        if v and int(v.group(1)) > 29:
            continue
        os.makedirs(os.path.join(dst, d), exist_ok=True)
        for f in os.listdir(os.path.join(src, d)):
            s, t = os.path.join(src, d, f), os.path.join(dst, d, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, t)
                continue
            text = use_macros(open(s, encoding='utf-8').read(), macros)
            text = fix_values(text) if d.startswith('values') else fix_xml(text)
            open(t, 'w', encoding='utf-8').write(text)


libs = []
for name in sorted(os.listdir(aars_dir)):
    root = os.path.join(aars_dir, name)
    package = re.search(r'package="([^"]+)"', open(os.path.join(root, 'AndroidManifest.xml')).read()).group(1)
    res = os.path.join(root, 'res')
    if os.path.isdir(res) and os.listdir(res):
        copy_res(res, os.path.join(lib_res, name))
    libs.append((package, os.path.join(root, 'R.txt')))

cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-I', FRAMEWORK, '-S', app_res]
for name in sorted(os.listdir(lib_res)):
    cmd += ['-S', os.path.join(lib_res, name)]
# The app's assets (src/main/assets, beside the manifest) go into the same package.
assets = os.path.join(os.path.dirname(manifest), 'assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-J', gen, '--output-text-symbols', out, '-F', os.path.join(out, 'resources.ap_')]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stderr)
    sys.exit(r.returncode)

app_ids = {}
for line in open(os.path.join(out, 'R.txt')):
    kind, type_, name, value = line.rstrip('\n').split(' ', 3)
    app_ids[(type_, name)] = (kind, value)
app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
done = {app_package}
for package, rtxt in libs:
    if package in done or not os.path.isfile(rtxt):
        continue
    done.add(package)
    types = {}
    for line in open(rtxt):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in app_ids:
            types.setdefault(parts[1], []).append(parts[2])
    body = ['package %s;' % package, '', 'public final class R {']
    for type_ in sorted(types):
        body.append('    public static final class %s {' % type_)
        for name in types[type_]:
            kind, value = app_ids[(type_, name)]
            body.append('        public static final %s %s = %s;' % (kind, name, value))
        body.append('    }')
    body.append('}')
    target = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(target), exist_ok=True)
    open(target, 'w').write('\n'.join(body) + '\n')

#!/usr/bin/env python3
"""Android side of the Maven build (run by pom.xml at generate-sources).

Unpacks the AARs' classes into the class paths, links the libraries' res/ and src/main/res with
Debian's aapt2 into target/resources.ap_, writes the app's R and each library's R with the final
ids, and writes the config Robolectric reads from the test class path.
usage: android.py <basedir> <main aars file> <test aars file>
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'com.lanvinex.gravity.lanvinex_fullscreen'
MIN_SDK, TARGET_SDK = '21', '30'

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
gen = os.path.join(target, 'generated-sources', 'r')
work = os.path.join(target, 'aars')


def aars(path):
    text = open(path).read().strip() if os.path.exists(path) else ''
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')]


def unpack_classes(aar, into):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar, zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if not entry.startswith('META-INF/') or entry.endswith('.kotlin_module') \
                                or entry.startswith('META-INF/services/'):
                            j.extract(entry, into)


def aapt2(*args):
    subprocess.run(['aapt2', *args], check=True)


main_aars = aars(sys.argv[2])
test_aars = [a for a in aars(sys.argv[3]) if a not in main_aars]
os.makedirs(work, exist_ok=True)
for d in (classes, test_classes, gen):
    os.makedirs(d, exist_ok=True)
for aar in test_aars:
    unpack_classes(aar, test_classes)

libraries = []  # (package, R.txt lines)
res_zips = []
for aar in main_aars:
    unpack_classes(aar, classes)
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        manifest = z.read('AndroidManifest.xml').decode()
        r_txt = z.read('R.txt').decode() if 'R.txt' in names else ''
        res_files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        out = os.path.join(work, name + '.zip')
        if res_files and not os.path.exists(out):
            res_dir = os.path.join(work, name)
            shutil.rmtree(res_dir, ignore_errors=True)
            for n in res_files:
                z.extract(n, res_dir)
            aapt2('compile', '--dir', os.path.join(res_dir, 'res'), '-o', out)
        if res_files:
            res_zips.append(out)
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    if r_txt.strip():
        libraries.append((package, r_txt.splitlines()))

app_zip = os.path.join(target, 'app-res.zip')
if os.path.exists(app_zip):
    os.remove(app_zip)
aapt2('compile', '--dir', os.path.join(base, 'src', 'main', 'res'), '-o', app_zip)
link = ['link', '-o', os.path.join(target, 'resources.ap_'),
        '--manifest', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
        '-I', FRAMEWORK, '--auto-add-overlay', '--no-version-vectors',
        '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK,
        '--java', gen, '--output-text-symbols', os.path.join(target, 'R.txt')]
for z in res_zips + [app_zip]:
    link += ['-R', z]
aapt2(*link)

# The app's R.txt holds the final value of every resource; each library's R gets its own entries.
values = {}
for line in open(os.path.join(target, 'R.txt')):
    kind, rtype, rname, value = line.rstrip('\n').split(' ', 3)
    values[(rtype, rname)] = (kind, value)
by_package = {}
for package, lines in libraries:
    if package == PACKAGE:
        continue
    entries = by_package.setdefault(package, {})
    for line in lines:
        kind, rtype, rname, _ = line.split(' ', 3)
        if (rtype, rname) in values:
            entries[(rtype, rname)] = values[(rtype, rname)]
for package, entries in by_package.items():
    body = []
    for rtype in sorted({t for t, _ in entries}):
        body.append('  public static final class %s {' % rtype)
        for (t, rname), (kind, value) in sorted(entries.items()):
            if t == rtype:
                body.append('    public static final %s %s = %s;' % (kind, rname, value))
        body.append('  }')
    folder = os.path.join(gen, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n%s\n}\n' % (package, '\n'.join(body)))

assets = os.path.join(target, 'assets')
os.makedirs(assets, exist_ok=True)
config = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_custom_package=%s\n' % PACKAGE)

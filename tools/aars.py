#!/usr/bin/env python3
"""Build step for the AARs and the app's resources (run by the pom in generate-sources).

1. Each AAR that Maven copied into BUILD/aars gives its classes.jar and libs/*.jar to BUILD/classes
   (META-INF/*.kotlin_module kept), so that they are on the compile and test class paths.
2. Debian's aapt makes R for com.zaldavik.drama and the resource APK from src/main/AndroidManifest.xml
   and src/main/res, linked against framework-res.apk.
3. Robolectric finds the manifest and the resource APK through com/android/tools/test_config.properties.

Usage: aars.py BUILD_DIR FRAMEWORK_RES_APK
"""
import os, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD, FRAMEWORK = sys.argv[1], sys.argv[2]
AARS = os.path.join(BUILD, 'aars')
CLASSES = os.path.join(BUILD, 'classes')
STAMPS = os.path.join(BUILD, 'aar-stamps')
PACKAGE = 'com.zaldavik.drama'


def extract_jar(data, into):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name.startswith('META-INF/') and not name.endswith('.kotlin_module') \
                    and not name.startswith('META-INF/services/'):
                continue
            target = os.path.join(into, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as out:
                out.write(jar.read(entry))


def extract_classes():
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(STAMPS, exist_ok=True)
    for aar in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        stamp = os.path.join(STAMPS, aar)
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(os.path.join(AARS, aar)):
            continue
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            for name in z.namelist():
                if name == 'classes.jar' or name.startswith('libs/') and name.endswith('.jar'):
                    extract_jar(z.read(name), CLASSES)
        open(stamp, 'w').close()


def run_aapt():
    manifest = os.path.join(BASE, 'src/main/AndroidManifest.xml')
    if not os.path.exists(manifest):
        return
    gen = os.path.join(BUILD, 'generated-sources/r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(BUILD, 'resources.apk')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', gen, '-M', manifest, '-I', FRAMEWORK, '-F', apk, '--custom-package', PACKAGE]
    res = os.path.join(BASE, 'src/main/res')
    if os.path.isdir(res):
        cmd += ['-S', res]
    assets = os.path.join(BASE, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    config = os.path.join(BUILD, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                  f'android_custom_package={PACKAGE}\n')


extract_classes()
run_aapt()

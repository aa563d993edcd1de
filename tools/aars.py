#!/usr/bin/env python3
"""Build step for the AARs and the app's resources (run by the pom in generate-sources).

1. Each AAR that Maven copied into BUILD/aars gives its classes.jar and libs/*.jar to BUILD/classes
   (META-INF/*.kotlin_module kept), so that they are on the compile and test class paths.
2. The AARs' res folders are copied to BUILD/lib-res, rewritten where Debian's aapt v1 (API 29) rejects
   them: <id> tags, <macro>, format redefinitions of android: attributes, forward @id references,
   android: attributes and qualifiers newer than API 29.
3. aapt makes R for com.zaldavik.drama and the resource APK from src/main/AndroidManifest.xml,
   src/main/res and the libraries' res, linked against framework-res.apk; each library gets its own
   R class (from its R.txt, with the final ids), compiled into BUILD/classes.
4. Robolectric finds the manifest and the resource APK through com/android/tools/test_config.properties.

Usage: aars.py BUILD_DIR FRAMEWORK_RES_APK
"""
import hashlib, io, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILD, FRAMEWORK = sys.argv[1], sys.argv[2]
AARS = os.path.join(BUILD, 'aars')
CLASSES = os.path.join(BUILD, 'classes')
STAMPS = os.path.join(BUILD, 'aar-stamps')
PACKAGE = 'com.zaldavik.drama'
SCRIPT_DIGEST = hashlib.sha1(open(os.path.abspath(__file__), 'rb').read()).hexdigest()


def extract_jar(data, into):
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
        if os.path.exists(stamp):
            continue
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            for name in z.namelist():
                if name == 'classes.jar' or name.startswith('libs/') and name.endswith('.jar'):
                    extract_jar(z.read(name), CLASSES)
        open(stamp, 'w').close()


def framework_names():
    """The names the framework-res.apk holds, as 'attr/name', 'color/name'..."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)', out))


# ExoPlayer 2's UI declares the same attributes as media3's with other formats: media3's stand; its R
# class still gets the ids of the names they share.
SHADOWED_RES = ('com.google.android.exoplayer.exoplayer-ui-',)
NEWER_THAN_29 = re.compile(r'-v(3\d|[4-9]\d)\b')


def rewrite_values(text, known, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)

    def attr(m):
        name = m.group(1)
        if name.startswith('android:'):
            if 'attr/' + name[8:] not in known:
                return ''
            return '<attr name="%s"/>' % name
        return m.group(0)
    text = re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', attr, text)
    text = re.sub(r'<attr\b[^>]*?\bname="(android:[^"]+)"[^>]*?>\s*</attr>', attr, text)
    # aapt v1 takes no fractions as dimensions: such a corner size becomes none.
    text = re.sub(r'(<dimen name="[^"]+">)[0-9.]+%(</dimen>)', r'\g<1>0dp\2', text)

    def dedupe(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ''
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?/>', once, m.group(0))
    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, text, flags=re.S)
    text = re.sub(r'<item name="android:([A-Za-z]+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text)
    text = re.sub(r'<item name="android:([A-Za-z]+)"[^>]*/>',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text)
    return text


def rewrite_other(text, known, macros):
    text = text.replace('"@id/', '"@+id/')
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return re.sub(r'\s+android:([A-Za-z]+)="[^"]*"',
                  lambda m: m.group(0) if 'attr/' + m.group(1) in known else '', text)


def known_refs(text, known):
    """False when the file refers to a framework resource that API 29 lacks."""
    for kind, name in re.findall(r'@android:([a-z]+)/([A-Za-z0-9_.]+)', text):
        if kind + '/' + name not in known:
            return False
    return True


def library_res(known):
    """Extracts and rewrites each AAR's res folder; returns [(package, res dir, R.txt)]."""
    root = os.path.join(BUILD, 'lib-res')
    libs = []
    for aar in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        with zipfile.ZipFile(os.path.join(AARS, aar)) as z:
            names = z.namelist()
            if 'R.txt' not in names:
                continue
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            if aar.startswith(SHADOWED_RES):
                libs.append((package, None, os.path.join(root, aar[:-4] + '.R.txt')))
                with open(libs[-1][2], 'wb') as out:
                    out.write(z.read('R.txt'))
                continue
            if not any(n.startswith('res/') and not n.endswith('/') for n in names):
                continue
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            into = os.path.join(root, aar[:-4])
            libs.append((package, os.path.join(into, 'res'), os.path.join(into, 'R.txt')))
            stamp = os.path.join(into, '.done')
            if os.path.exists(stamp) and open(stamp).read() == SCRIPT_DIGEST:
                continue
            shutil.rmtree(into, ignore_errors=True)
            os.makedirs(into)
            with open(os.path.join(into, 'R.txt'), 'wb') as out:
                out.write(z.read('R.txt'))
            files = [n for n in names if n.startswith('res/') and not n.endswith('/')
                     and not NEWER_THAN_29.search(n.split('/')[1])]
            macros = {}
            for n in files:
                if n.startswith('res/values'):
                    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode()):
                        macros[name] = value
            for n in files:
                data = z.read(n)
                if n.endswith('.xml'):
                    text = data.decode('utf-8')
                    if n.startswith('res/values'):
                        text = rewrite_values(text, known, macros)
                    else:
                        if not known_refs(text, known):
                            continue
                        text = rewrite_other(text, known, macros)
                    data = text.encode('utf-8')
                target = os.path.join(into, n)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                with open(target, 'wb') as out:
                    out.write(data)
            with open(stamp, 'w') as out:
                out.write(SCRIPT_DIGEST)
    return libs


def symbols(path):
    """R.txt lines as {(type, name): value text}."""
    table = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = parts[3].strip()
    return table


def library_styleables(path, app_symbols):
    """A library's styleables from its own R.txt: the framework attributes that aapt's API 29 lacks
    (android:lStar...) keep their ids, the library's attributes get the app's; members sorted by id."""
    arrays, members, out = {}, {}, []
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) != 4 or parts[1] != 'styleable':
            continue
        if parts[0] == 'int[]':
            arrays[parts[2]] = [int(v, 16) for v in parts[3].strip('{} \n').split(',') if v.strip()]
            members[parts[2]] = []
        else:
            owner = max((n for n in members if parts[2].startswith(n + '_')), key=len)
            members[owner].append((int(parts[3]), parts[2][len(owner) + 1:]))
    for name, ids in arrays.items():
        found = []
        for index, attr in members[name]:
            framework = ids[index] if index < len(ids) and 0 < ids[index] < 0x7f000000 else None
            app = app_symbols.get(('attr', attr))
            if framework or app:
                found.append((framework or int(app, 16), attr))
        found.sort()
        out.append((name, '{ %s }' % ', '.join('0x%08x' % i for i, _ in found)))
        out += [(name + '_' + attr, str(index)) for index, (_, attr) in enumerate(found)]
    return out


def library_r_classes(libs, app_symbols):
    """Each library's R class, with the ids aapt gave the app, compiled into BUILD/classes."""
    src = os.path.join(BUILD, 'lib-r')
    shutil.rmtree(src, ignore_errors=True)
    done = set()
    files = []
    for package, _, rtxt in libs:
        if package in done or package == PACKAGE:
            continue
        done.add(package)
        by_type = {'styleable': library_styleables(rtxt, app_symbols)}
        for (kind, name), _ in symbols(rtxt).items():
            if kind == 'styleable':
                continue
            value = app_symbols.get((kind, name))
            if value is None:
                continue
            by_type.setdefault(kind, []).append((name, value))
        lines = ['package %s;' % package, 'public final class R {']
        for kind in sorted(by_type):
            lines.append('  public static final class %s {' % kind)
            for name, value in sorted(by_type[kind]):
                java_type = 'int[]' if value.startswith('{') else 'int'
                lines.append('    public static %s %s = %s;' % (java_type, name, value))
            lines.append('  }')
        lines.append('}')
        path = os.path.join(src, package.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as out:
            out.write('\n'.join(lines) + '\n')
        files.append(path)
    if files:
        subprocess.run(['javac', '-nowarn', '-d', CLASSES] + files, check=True)


def tree_digest(paths):
    digest = hashlib.sha1()
    for path in paths:
        if not os.path.exists(path):
            continue
        for dirpath, _, names in sorted(os.walk(path)) if os.path.isdir(path) else [('', [], [path])]:
            for name in sorted(names):
                full = os.path.join(dirpath, name)
                digest.update(full.encode())
                digest.update(str(os.path.getmtime(full)).encode())
    return digest.hexdigest()


def run_aapt():
    manifest = os.path.join(BASE, 'src/main/AndroidManifest.xml')
    if not os.path.exists(manifest):
        return
    gen = os.path.join(BUILD, 'generated-sources/r')
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(BUILD, 'resources.apk')
    res = os.path.join(BASE, 'src/main/res')
    assets = os.path.join(BASE, 'src/main/assets')
    digest = tree_digest([manifest, res, assets, AARS]) + SCRIPT_DIGEST
    stamp = os.path.join(BUILD, 'aapt.stamp')
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(apk):
        return
    libs = library_res(framework_names())
    rtxt = os.path.join(BUILD, 'r-txt')
    os.makedirs(rtxt, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', gen, '-M', manifest, '-I', FRAMEWORK, '-F', apk, '--custom-package', PACKAGE,
           '--output-text-symbols', rtxt]
    if os.path.isdir(res):
        cmd += ['-S', res]
    for _, lib_res, _ in libs:
        if lib_res:
            cmd += ['-S', lib_res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    library_r_classes(libs, symbols(os.path.join(rtxt, 'R.txt')))
    with open(stamp, 'w') as out:
        out.write(digest)
    config = os.path.join(BUILD, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                  f'android_custom_package={PACKAGE}\n')


extract_classes()
run_aapt()

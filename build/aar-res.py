#!/usr/bin/env python3
"""Prepares the AARs' resources for Debian's aapt (v1, linked against Android 10's framework-res).

Usage: aar-res.py AARS_DIR OUT_DIR FRAMEWORK_APK

For each AAR it writes OUT_DIR/<aar>/res with what aapt v1 can read, and then OUT_DIR/aapt.args with the
`-S dir` options and the `--extra-packages` list, so that aapt makes R for each library package too, as
the Android build does. aapt v1 predates some of the libraries' resource syntax and Android 10 lacks the
newer framework resources, so:
- `<id name=...>` becomes `<item type="id" name=...>`; `@macro/` references are expanded, and `<macro>`, `<overlayable>`
  and `<staging-public-group>` go; every `@+id/` is declared in values, since aapt v1 can't refer to it before;
- a declare-styleable gives no format to an android: attribute;
- an attribute declared twice in one declare-styleable is kept once;
- a style item, styleable attr or XML attribute that names an android: attribute Android 10 doesn't have goes,
  and so does a value that refers to an android: resource it doesn't have;
- resource folders for API 30 and later go (Android 10's aapt can't link them).

Then, with --alias OUT_DIR R_DIR after aapt: a styleable's index of an android: attribute that went (the library
code still reads it, e.g. ColorStateListItem_android_lStar) is the index of the same-named library attribute
that stands beside it (ColorStateListItem_lStar), as no resource here sets the android: one.
"""
import os
import re
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ANDROID = 'http://schemas.android.com/apk/res/android'
NS_RE = re.compile(r'xmlns:(\w+)="([^"]+)"')
REF_RE = re.compile(r'[@?]\+?android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)')
MACRO_RE = re.compile(r'<macro name="([\w.]+)">([^<]*)</macro>')
NEW_ID_RE = re.compile(r'@\+id/([\w.]+)')
ID_RE = re.compile(r'<(?:id|item type="id") name="([\w.]+)"')
API_RE = re.compile(r'-v(\d+)(?:-|$)')


def framework_names(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:([a-z-]+/[A-Za-z0-9_.]+)', out))


def known_ref(value, names):
    for kind, name in REF_RE.findall(value or ''):
        if f'{kind or "attr"}/{name}' not in names:
            return False
    return True


DROPPED = set()


def fix_values(root, names):
    for parent in root.iter():
        for child in list(parent):
            tag = child.tag
            name = child.get('name', '')
            if tag in ('macro', 'overlayable', 'staging-public-group', 'public', 'public-group'):
                parent.remove(child)
            elif tag == 'dimen' and (child.text or '').strip().endswith('%'):
                child.tag = 'item'
                child.set('type', 'dimen')
                child.set('format', 'fraction')
            elif tag == 'id':
                child.tag = 'item'
                child.set('type', 'id')
            elif tag in ('item', 'attr') and name.startswith('android:') and f'attr/{name[8:]}' not in names:
                if parent.tag == 'declare-styleable':
                    DROPPED.add((parent.get('name'), name[8:]))
                parent.remove(child)
            elif tag == 'attr' and name.startswith('android:'):
                child.attrib.pop('format', None)
            elif not known_ref(child.text, names) or not known_ref(child.get('parent'), names):
                parent.remove(child)
        if parent.tag == 'declare-styleable':
            seen = set()
            for child in list(parent):
                if child.get('name') in seen:
                    parent.remove(child)
                seen.add(child.get('name'))


def fix_xml(root, names):
    for el in root.iter():
        for key in list(el.attrib):
            if key.startswith('{%s}' % ANDROID) and f'attr/{key.split("}")[1]}' not in names:
                del el.attrib[key]
            elif not known_ref(el.attrib[key], names):
                del el.attrib[key]


def main(aars, out, apk):
    names = framework_names(apk)
    dirs, packages = [], []
    for aar in sorted(os.listdir(aars)):
        if not aar.endswith('.aar'):
            continue
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            if not entries:
                continue
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            base = os.path.join(out, aar[:-4])
            texts = {e: z.read(e).decode('utf-8') for e in entries if e.endswith('.xml')}
            macros = dict(m for e, t in texts.items() for m in MACRO_RE.findall(t))
            ids = set(m for t in texts.values() for m in NEW_ID_RE.findall(t))
            ids -= set(m for e, t in texts.items() if e.startswith('res/values/') for m in ID_RE.findall(t))
            for entry in entries:
                folder = entry.split('/')[1]
                api = API_RE.search(folder)
                if api and int(api.group(1)) >= 30:
                    continue
                data = z.read(entry)
                if entry.endswith('.xml'):
                    text = texts[entry]
                    while '@macro/' in text:
                        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                    for prefix, uri in NS_RE.findall(text):
                        if not re.fullmatch(r'ns\d+', prefix):
                            ET.register_namespace(prefix, uri)
                    root = ET.fromstring(text)
                    (fix_values if folder.startswith('values') else fix_xml)(root, names)
                    data = ET.tostring(root, encoding='utf-8', xml_declaration=True)
                path = os.path.join(base, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(data)
        # aapt v1 can't refer to an id before the layout that adds it: declare them all up front.
        os.makedirs(os.path.join(base, 'res', 'values'), exist_ok=True)
        with open(os.path.join(base, 'res', 'values', 'aar_ids.xml'), 'w') as f:
            f.write('<resources>%s</resources>' % ''.join('<item type="id" name="%s"/>' % i for i in sorted(ids)))
        dirs.append(os.path.join(base, 'res'))
        packages.append(package)
    with open(os.path.join(out, 'aapt.args'), 'w') as f:
        f.write(' '.join('-S ' + d for d in dirs) + ' --auto-add-overlay --extra-packages ' + ':'.join(packages))
    with open(os.path.join(out, 'dropped-styleables.txt'), 'w') as f:
        f.writelines('%s %s\n' % d for d in sorted(DROPPED))


def alias(out, rdir):
    dropped = [line.split() for line in open(os.path.join(out, 'dropped-styleables.txt')) if line.strip()]
    for folder, _, files in os.walk(rdir):
        if 'R.java' not in files:
            continue
        path = os.path.join(folder, 'R.java')
        text = open(path).read()
        for styleable, attr in dropped:
            field = re.search(r'(\n\s*public static final int %s_%s\s*=\s*(\d+);)' % (styleable, attr), text)
            if field and '%s_android_%s' % (styleable, attr) not in text:
                text = text.replace(field.group(1), field.group(1) + '\n        public static final int %s_android_%s = %s;' % (styleable, attr, field.group(2)), 1)
        with open(path, 'w') as f:
            f.write(text)


if __name__ == '__main__':
    if sys.argv[1] == '--alias':
        alias(*sys.argv[2:4])
    else:
        main(*sys.argv[1:4])

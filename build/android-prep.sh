#!/usr/bin/env bash
# generate-sources step of the Maven build (see pom.xml):
#  1. unpacks every AAR that Maven copied to $TARGET/aar-files: its classes go into target/classes
#     (test-only AARs into target/test-classes), its res is rewritten where aapt v1 can't read aapt2 forms;
#  2. makes the platform resources newer than Debian's API-29 framework-res.apk into framework-extra.apk;
#  3. runs aapt over the app's and the AARs' resources: R for the app and every library package, and
#     resources.ap_ for Robolectric;
#  4. runs aidl over src/main/aidl;
#  5. writes Robolectric's test_config.properties.
# Env: BASEDIR, TARGET, ANDROID_ALL (path of the android-all jar), JAVA, APP_PACKAGE, EXTRA_R_PACKAGES (packages
# under which the code also imports the app's R).
set -euo pipefail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AND=$TARGET/android
mkdir -p "$TARGET/aar" "$TARGET/classes" "$TARGET/test-classes" "$AND"

# --- 1. AARs --------------------------------------------------------------------------------------
fix_res() { # aapt2-only forms in an AAR's res -> aapt v1 forms
  local res=$1
  [ -d "$res" ] || return 0
  python3 - "$res" <<'PY'
import os, re, sys
res = sys.argv[1]
macros = {}
for d in os.listdir(res):
    if not d.startswith('values'):
        continue
    for f in os.listdir(os.path.join(res, d)):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, d, f), encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
for d in os.listdir(res):
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if not f.endswith('.xml'):
            continue
        t = o = open(p, encoding='utf-8').read()
        for _ in range(3):
            t = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
        if d.startswith('values'):
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        else:
            t = t.replace('"@id/', '"@+id/')
        if t != o:
            open(p, 'w', encoding='utf-8').write(t)
PY
}
unpack() { # $1 aar, $2 class dir
  local aar=$1 classes=$2 name dir j
  name=$(basename "$aar" .aar)
  dir=$TARGET/aar/$name
  [ -f "$dir/.unpacked" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
  done
  fix_res "$dir/res"
  touch "$dir/.unpacked"
}
main_names=" "
for aar in "$TARGET"/aar-files/main/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$TARGET/classes"
  main_names+="$(basename "$aar") "
done
for aar in "$TARGET"/aar-files/test/*.aar; do
  [ -f "$aar" ] || continue
  case "$main_names" in *" $(basename "$aar") "*) continue ;; esac
  unpack "$aar" "$TARGET/test-classes"
done
for c in "$TARGET/classes" "$TARGET/test-classes"; do
  rm -rf "$c/META-INF/versions"; rm -f "$c/module-info.class"
done

# --- 2. platform resources newer than API 29 --------------------------------------------------------
res_dirs=(-S "$BASEDIR/src/main/res")
lib_res=()
for dir in "$TARGET"/aar/*/; do
  dir=${dir%/}
  [ -f "$dir/.unpacked" ] || continue
  case "$main_names" in *" $(basename "$dir").aar "*) ;; *) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res"); lib_res+=("$dir/res")
  fi
done

[ -s "$AND/framework-29.txt" ] || aapt dump resources "$FRAMEWORK" 2>/dev/null \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$AND/framework-29.txt"
python3 - "$BASEDIR/src/main/AndroidManifest.xml" "$BASEDIR/src/main/res" "${lib_res[@]}" > "$AND/framework-used.new" <<'PY'
import os, re, sys
used = set()
def scan(t):
    for m in re.finditer(r'\bandroid:([A-Za-z_][A-Za-z0-9_]*)\s*=', t): used.add('attr/' + m.group(1))
    for m in re.finditer(r'<(?:attr|item) name="android:([A-Za-z0-9_]+)"', t): used.add('attr/' + m.group(1))
    for m in re.finditer(r'@\*?android:([a-z]+)/([A-Za-z0-9_.]+)', t): used.add(m.group(1) + '/' + m.group(2))
    for m in re.finditer(r'\?\*?android:(?:attr/)?([A-Za-z0-9_]+)', t): used.add('attr/' + m.group(1))
for arg in sys.argv[1:]:
    if os.path.isfile(arg):
        scan(open(arg, encoding='utf-8').read()); continue
    for root, _, files in os.walk(arg):
        for f in files:
            if f.endswith('.xml'):
                scan(open(os.path.join(root, f), encoding='utf-8', errors='replace').read())
print('\n'.join(sorted(used)))
PY
if [ ! -f "$AND/framework-extra.apk" ] || ! cmp -s "$AND/framework-used.new" "$AND/framework-used.txt"; then
  mv "$AND/framework-used.new" "$AND/framework-used.txt"
  missing=$(comm -23 "$AND/framework-used.txt" "$AND/framework-29.txt")
  rm -rf "$AND/framework-extra"; mkdir -p "$AND/framework-extra/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$AND/framework-extra/AndroidManifest.xml"
  "$JAVA" -cp "$ANDROID_ALL" "$BASEDIR/build/FrameworkIds.java" $missing 2>/dev/null | python3 -c '
import sys
out = ["<resources>"]
for line in sys.stdin:
    t, n, i = line.split()
    if t == "attr": out.append("<attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>" % n)
    elif t == "color": out.append("<color name=\"%s\">#ff808080</color>" % n)
    elif t == "dimen": out.append("<dimen name=\"%s\">0dp</dimen>" % n)
    elif t == "integer": out.append("<integer name=\"%s\">0</integer>" % n)
    elif t == "bool": out.append("<bool name=\"%s\">false</bool>" % n)
    elif t == "string": out.append("<string name=\"%s\">%s</string>" % (n, n))
    elif t == "style": out.append("<style name=\"%s\"/>" % n)
    elif t == "id": out.append("<item type=\"id\" name=\"%s\"/>" % n)
    else: out.append("<item type=\"%s\" name=\"%s\">#ff808080</item>" % (t, n))
    out.append("<public type=\"%s\" name=\"%s\" id=\"%s\"/>" % (t, n, i))
out.append("</resources>")
print("\n".join(out))' > "$AND/framework-extra/res/values/public.xml"
  aapt package -f -x -M "$AND/framework-extra/AndroidManifest.xml" -S "$AND/framework-extra/res" -F "$AND/framework-extra.apk"
fi

# --- 3. aapt: R classes and resources.ap_ ----------------------------------------------------------------
rm -rf "$AND/r-tmp"; mkdir -p "$AND/r-tmp"
assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" "${res_dirs[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -I "$AND/framework-extra.apk" \
  -J "$AND/r-tmp" -F "$AND/resources.ap_" 2>&1 \
  | grep -v -e 'entry count inconsistent' -e 'Package not found for resource #0101' -e '^ResourceType W' || true
[ -f "$AND/resources.ap_" ] && [ -n "$(find "$AND/r-tmp" -name R.java | head -1)" ] || { echo "aapt failed" >&2; exit 1; }

sync_dir() { # copy $1 into $2, touching only files whose content changed
  local from=$1 to=$2 f
  mkdir -p "$to"
  (cd "$from" && find . -type f) | while read -r f; do
    if ! cmp -s "$from/$f" "$to/$f"; then mkdir -p "$(dirname "$to/$f")"; cp "$from/$f" "$to/$f"; fi
  done
  (cd "$to" && find . -type f) | while read -r f; do [ -f "$from/$f" ] || rm -f "$to/$f"; done
}
# Each library package gets an R with its own symbols (from its R.txt) and the app's final ids; the
# packages in EXTRA_R_PACKAGES get the app's whole R.
python3 - "$AND/r-tmp" "$APP_PACKAGE" "${EXTRA_R_PACKAGES:-}" "$TARGET"/aar/*/ <<'PY'
import os, re, sys
out, app, extra, aars = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
app_file = os.path.join(out, *app.split('.'), 'R.java')
src = open(app_file, encoding='utf-8').read()
ids = {}
for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    for m in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);', cls.group(2), re.S):
        ids[(cls.group(1), m.group(2))] = m.group(3)
def write(pkg, body):
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write(body)
for pkg in filter(None, extra.split(':')):
    write(pkg, src.replace('package %s;' % app, 'package %s;' % pkg, 1))
for aar in aars:
    rtxt, man = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0 or not os.path.isfile(man):
        continue
    pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1)
    if pkg == app:
        continue
    types = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) < 3 or (parts[1], parts[2]) not in ids:
            continue
        types.setdefault(parts[1], []).append('        public static %s %s = %s;' % (parts[0], parts[2], ids[(parts[1], parts[2])]))
    body = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(types):
        body += ['    public static final class %s {' % typ] + types[typ] + ['    }']
    write(pkg, '\n'.join(body + ['}', '']))
PY
sync_dir "$AND/r-tmp" "$TARGET/generated-sources/r"

# --- 4. AIDL --------------------------------------------------------------------------------------------
rm -rf "$AND/aidl-tmp"; mkdir -p "$AND/aidl-tmp"
if [ -d "$BASEDIR/src/main/aidl" ]; then
  find "$BASEDIR/src/main/aidl" -name '*.aidl' | while read -r f; do
    grep -q '^\s*parcelable\s' "$f" && continue
    aidl --lang=java -I "$BASEDIR/src/main/aidl" -o "$AND/aidl-tmp" "$f"
  done
fi
sync_dir "$AND/aidl-tmp" "$TARGET/generated-sources/aidl"

# --- 5. Robolectric ---------------------------------------------------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$AND/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS

#!/usr/bin/env bash
# Turns the AARs copied to target/aars/*.aar into something Maven + Robolectric can use:
#  - every AAR's classes.jar (and libs/*.jar) is unzipped into <aar classes dir> (target/aar-classes),
#    which the pom puts on the class paths of kapt, kotlinc, javac and surefire (Maven itself puts
#    no AAR on a class path);
#  - Debian's aapt2 (package aapt) compiles every AAR's res/ and src/main/res, then links them
#    against Debian's framework-res.apk (package android-framework-res, API 29) into
#    target/resources.ap_, writing the app's R.java into target/generated-sources/r, where
#    tools/GenLibR.java adds a small R.java per library package;
#  - target/test-classes/com/android/tools/test_config.properties tells Robolectric where the
#    manifest and the compiled resources (binary resources mode) are (Robolectric 4.18 reads
#    android_merged_manifest, android_resource_apk and android_custom_package from it).
# Nothing here is tied to x86: aapt2 is whatever Debian installed for the machine's architecture.
# usage: android-prep.sh <project basedir> <build dir> <aar classes dir> <aapt2> <framework-res.apk>
set -euo pipefail
BASE=$(cd "$1" && pwd)
mkdir -p "$2"; OUT=$(cd "$2" && pwd)
CLASSES=$3
AAPT2=$4
FRAMEWORK=$5
AARS=$OUT/aars
GEN=$OUT/generated-sources/r
FLAT=$OUT/aars/flat
mkdir -p "$CLASSES" "$FLAT"
missing=""
command -v unzip >/dev/null || missing="$missing unzip"
command -v "$AAPT2" >/dev/null || missing="$missing aapt"
[ -f "$FRAMEWORK" ] || missing="$missing android-framework-res"
if [ -n "$missing" ]; then
  echo "android-prep: missing$missing (apt-get update && apt-get install -y$missing)" >&2; exit 1
fi

manifest_pkg() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

# copy-dependencies never deletes: after a version change target/aars holds both versions, and
# both would be linked and unzipped (e.g. an old core-1.12.0.aar brings android:lStar back)
dups=$(ls "$AARS" | sed -n 's/^\(.*\)-[0-9].*\.aar$/\1/p' | sort | uniq -d)
if [ -n "$dups" ]; then
  echo "android-prep: several versions of $(echo $dups) in $AARS (left from an earlier build): rm -rf $OUT" >&2; exit 1
fi

lib_res=(); assets=(); pkgs=()
for a in "$AARS"/*.aar; do
  name=$(basename "$a" .aar)
  d="$AARS/x/$name"
  if [ ! -f "$d.ok" ] || [ "$a" -nt "$d.ok" ]; then       # unpack + compile once per AAR version
    rm -rf "$d" "$d.ok" "$FLAT/$name.zip"; mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt2 compile --dir can leave a partial zip behind when it fails: write to .tmp first
      if ! "$AAPT2" compile --dir "$d/res" -o "$FLAT/$name.zip.tmp"; then
        rm -f "$FLAT/$name.zip.tmp"
        echo "android-prep: Debian aapt2 cannot compile the resources of $name (too new for aapt2 2.19 / API 29?)" >&2
        exit 1
      fi
      mv "$FLAT/$name.zip.tmp" "$FLAT/$name.zip"
    fi
    touch "$d.ok"
    rm -f "$CLASSES/META-INF/aar-stamps/$name"
  fi
  if [ ! -f "$CLASSES/META-INF/aar-stamps/$name" ]; then   # (re)extract classes after a new AAR or a wiped classes dir
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$CLASSES"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES"; done
    mkdir -p "$CLASSES/META-INF/aar-stamps"; touch "$CLASSES/META-INF/aar-stamps/$name"
  fi
  [ -f "$FLAT/$name.zip" ] && lib_res+=(-R "$FLAT/$name.zip")
  [ -d "$d/assets" ] && assets+=(-A "$d/assets")
  if [ -s "$d/R.txt" ]; then                # library code reads its own R class: <package>=<R.txt>
    p=$(manifest_pkg "$d/AndroidManifest.xml"); [ -n "$p" ] && pkgs+=("$p=$d/R.txt")
  fi
done
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets" "${assets[@]}")

"$AAPT2" compile --dir "$BASE/src/main/res" -o "$OUT/app-res.zip.tmp" && mv "$OUT/app-res.zip.tmp" "$OUT/app-res.zip"
rm -rf "$GEN"; mkdir -p "$GEN"
# libraries first, app last: with -R the last definition of a resource wins
"$AAPT2" link -I "$FRAMEWORK" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  "${lib_res[@]}" -R "$OUT/app-res.zip" --auto-add-overlay \
  "${assets[@]}" \
  --java "$GEN" --output-text-symbols "$OUT/R.txt" \
  -o "$OUT/resources.ap_"
# R classes of the library packages (only their own symbols, with the app's final ids)
java "$BASE/tools/GenLibR.java" "$OUT/R.txt" "$GEN" "${pkgs[@]}"

app_pkg=$(manifest_pkg "$BASE/src/main/AndroidManifest.xml")
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "android-prep: $((${#lib_res[@]} / 2)) AAR resource sets linked by $("$AAPT2" version 2>&1 | head -1); R for $app_pkg + ${#pkgs[@]} libraries"

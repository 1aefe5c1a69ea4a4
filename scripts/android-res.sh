#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the AARs that copy-dependencies put in
# target/aars, puts their classes on the class path, and runs Debian's aapt over the app's res/ and
# every library's res/ to make the R classes and the resource table Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack() { # aar, folder for its classes
  local name dir
  name=$(basename "$1" .aar)
  dir=$T/aar/$name
  [ -f "$dir.done" ] && return 0  # unpacked by an earlier build
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -oq "$1" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -oq "$j" -d "$2" -x "META-INF/*"; done
  # aapt 10 rejects <id name="x"/> in values files; <item type="id" name="x"/> says the same.
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  fi
  touch "$dir.done"
}

for a in "$T"/aars/main/*.aar; do unpack "$a" "$T/classes"; done
for a in "$T"/aars/all/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] || unpack "$a" "$T/test-classes"
done

res_args=(-S src/main/res)
packages=com.priberio.decode
for a in "$T"/aars/main/*.aar; do
  dir=$T/aar/$(basename "$a" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done
asset_args=()
[ -d src/main/assets ] && asset_args=(-A src/main/assets)

mkdir -p "$T/r.$$"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" --extra-packages "$packages" \
  -J "$T/r.$$" -F "$T/resources.ap_.$$" --min-sdk-version 21 --target-sdk-version 34
mv -f "$T/resources.ap_.$$" "$T/resources.ap_"
# R files are replaced only when they changed, so a build running beside this one reads whole files.
(cd "$T/r.$$" && find . -name R.java) | while read -r f; do
  cmp -s "$T/r.$$/$f" "$T/generated-sources/r/$f" || { mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/r.$$/$f" "$T/generated-sources/r/$f.$$" && mv -f "$T/generated-sources/r/$f.$$" "$T/generated-sources/r/$f"; }
done
rm -rf "$T/r.$$"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
EOF

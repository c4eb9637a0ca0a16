#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks each AAR that Maven resolved, puts the classes of each unpacked AAR into target/classes,
# makes R for the app and for every library package and the resource package with Debian's aapt,
# and writes Robolectric's test_config.properties.
set -euo pipefail
base="$1"; t="$base/target"
mkdir -p "$t/classes" "$t/aars" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=(-S "$base/src/main/res"); pkgs=()
for a in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$a" .aar)"
  [ "$d/AndroidManifest.xml" -nt "$a" ] || { rm -rf "$d"; unzip -qo "$a" -d "$d"; touch "$d/AndroidManifest.xml"; }
done
for d in "$t"/aars/*/; do
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m -J "$t/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
  --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_custom_package=com.bravofen.sh.app
PROPS

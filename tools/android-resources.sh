#!/usr/bin/env bash
# Unpacks the androidx AARs (classes onto the class path, res to aapt) and makes R and the packaged
# resources with Debian's aapt; hands them to Robolectric through test_config.properties.
set -euo pipefail
B="${1:-target}"
P="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r"
res=(-S "$P/src/main/res")
pkgs=()
for aar in "$B"/aar/*.aar; do
  [ -e "$aar" ] || continue
  d="${aar%.aar}"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes" -x 'META-INF/*'
    # this aapt knows ids only as <item type="id">
    if [ -d "$d/res" ]; then
      grep -rl '<id ' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/' || true
      # nor forward @id references, nor a format on a framework attr
      grep -rl '"@id/' "$d/res" | xargs -r sed -i 's/"@id\//"@+id\//g' || true
      grep -rl 'format="[^"]*" name="android:' "$d/res" | xargs -r sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' || true
    fi
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$P/src/main/AndroidManifest.xml" -A "$P/src/main/assets" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"} \
  -J "$B/generated-sources/r" -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_merged_assets=$P/src/main/assets
PROPS

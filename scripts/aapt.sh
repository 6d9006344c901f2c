#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, res for aapt) and builds R and
# target/resources.ap_ from src/main/res with Debian's aapt.
set -euo pipefail
aars=$1
gen=$2
root=$(cd "$(dirname "$0")/.." && pwd)
out=$root/target
mkdir -p "$out/classes" "$out/aar-unpacked" "$gen"
res_args=()
packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$out/aar-unpacked/$name
  if [ ! -f "$dir.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
      unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*'
    fi
    # aapt v1 knows no <id name="x"/> shorthand
    if [ -d "$dir/res" ]; then
      { grep -rlE '<id name=|</id>' "$dir/res" --include='*.xml' || true; } | xargs -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"\s*>#<item type="id" name="\1">#g' -e 's#</id>#</item>#g' || true
    fi
    touch "$dir.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$out/resources.ap_"

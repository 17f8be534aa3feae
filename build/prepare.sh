#!/usr/bin/env bash
# Unpacks the AARs onto the classpath and makes R with aapt (GUIDE: build facts).
set -euo pipefail
target="$1"
cd "$(dirname "$0")/.."
classes="$target/classes"; aar="$target/aar"; gen="$target/generated-sources/r"
mkdir -p "$classes" "$aar" "$gen"
res_args=(); packages="com.lanlaria.android.lanlaria.base"
for f in "$target"/aars/*.aar "$target"/relocate/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar); dir="$aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$f" -d "$dir"
  fi
  case "$f" in
    */relocate/*) [ -f "$dir/classes.jar" ] && cp "$dir/classes.jar" "$target/relocate/$name.jar" ;;
    *) [ -f "$dir/classes.jar" ] && { unzip -qqo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
       [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
       pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
       packages="$packages:$pkg" ;;
  esac
done
packages="$packages:$(tr '\n' ':' < build/r-packages.txt | sed 's/:$//')"
mkdir -p "$target/test-classes"
for f in "$target"/test-aars/*.aar; do
  [ -e "$f" ] || continue
  unzip -p "$f" classes.jar > "$target/test.jar" && { unzip -qqo "$target/test.jar" -d "$target/test-classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$packages" -F "$target/resources.ap_"

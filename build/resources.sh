#!/usr/bin/env bash
# Run by Maven in generate-sources, after the AARs were copied to target/aars. Maven puts no AAR on a
# class path, so each AAR's classes go into target/classes; Debian's aapt (aapt1) then makes R and
# target/resources.ap_ from the app's res, assets and manifest first and the AARs' res after them.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=$1
out=target/aars-unpacked
rm -rf "$out"
mkdir -p "$out" target/classes target/generated-sources/r
res=()
packages=()
for aar in target/aars/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
  done
  # The support library (and its android.arch part) is there for its classes only: its res clash
  # with androidx's.
  case "$dir" in */com.android.support.*|*/android.arch.*) continue ;; esac
  [ -d "$dir/res" ] || continue
  # Three aapt2-only spellings, rewritten for aapt1.
  find "$dir/res" -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
rm -rf target/classes/META-INF
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I "$framework" -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"

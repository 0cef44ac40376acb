#!/bin/bash
# Usage: aapt-link.sh <project basedir> <build dir>
# Links the app's manifest + res/ + assets/ with the res/ and assets/ of every unpacked AAR
# (<build dir>/aars/*, see unpack-aars.sh) using Debian's aapt (v1), against Debian's
# framework-res.apk (API 29). Writes
#   <build dir>/generated-sources/r/**/R.java  R of the app package and of every library package
#   <build dir>/app-resources.ap_              resources.arsc + compiled XML + AndroidManifest.xml + assets
set -euo pipefail
base=$1; target=$2
aapt=${AAPT:-aapt}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"

# -S order = precedence: the first directory wins. The app's res/ first, then the libraries'
# (material first: it builds on appcompat), later ones are overlays (--auto-add-overlay adds
# what only they define).
res_args=(-S "$base/src/main/res")
asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args+=(-A "$base/src/main/assets"); fi
pkgs=()
mapfile -t libs < <(for d in "$target"/aars/*/; do d=${d%/}; case $d in *material*) echo "0 $d";; *) echo "1 $d";; esac; done | sort | cut -d' ' -f2-)
for lib in "${libs[@]}"; do
  if [ -d "$lib/res" ]; then res_args+=(-S "$lib/res"); fi
  if [ -d "$lib/assets" ]; then asset_args+=(-A "$lib/assets"); fi
  # an R class for each library package whose code may read its resources (non-empty R.txt)
  if [ -s "$lib/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

echo "aapt: app res + ${#libs[@]} AARs, R for the app and ${#pkgs[@]} library packages -> $target/app-resources.ap_"
# -m: R.java under package directories; no --non-constant-id: the app's code uses R.id in switch/case.
"$aapt" package -f -m \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  --auto-add-overlay \
  --extra-packages "$extra" \
  --no-version-vectors \
  -J "$gen" \
  -F "$target/app-resources.ap_"

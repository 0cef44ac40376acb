#!/bin/bash
# Usage: unpack-aars.sh <dir of .aar files> <dir to unpack each AAR into> <classes dir>
#
# Maven puts no AAR on a class path, and maven-dependency-plugin's unpack goals fail on them
# ("No such archiver: 'aar'"), so copy-dependencies copies the .aar files and this script:
#   * unzips every AAR into <unpack dir>/<groupId.artifactId>/ (res/, R.txt, AndroidManifest.xml, assets/ ...)
#   * extracts its classes.jar and libs/*.jar into <classes dir> (target/classes or target/test-classes),
#     which javac, surefire, exec and Robolectric all have on their class path
#   * applies three fix-ups to the unpacked copy of res/ so that Debian's aapt (v1) accepts res/ written
#     for aapt2 (AAPT1_FIXUPS=0 switches them off)
# It does the work again only when the set of AARs changed (or the classes dir was emptied).
set -euo pipefail
src=$1; dest=$2; classes=$3

set_now=$( (cd "$src" && md5sum -- *.aar 2>/dev/null || true) | md5sum | cut -d' ' -f1)
if [ "$(cat "$dest/.aar-set" 2>/dev/null)" = "$set_now" ] && [ -f "$classes/.aar-classes" ]; then
  exit 0
fi
# Start afresh: no stale classes of another version. (javac recompiles the app's own classes.)
rm -rf "$dest" "$classes"
mkdir -p "$dest" "$classes"

for aar in "$src"/*.aar; do
  [ -e "$aar" ] || continue
  out="$dest/$(basename "$aar" .aar)"
  mkdir -p "$out"
  unzip -q -o "$aar" -d "$out"
  for jar in "$out"/classes.jar "$out"/libs/*.jar; do
    # META-INF entries of different jars overwrite each other harmlessly
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
  done
  if [ -d "$out/res" ] && [ "${AAPT1_FIXUPS:-1}" = 1 ]; then
    # 1. <id name="x"/> (aapt2 shorthand; lifecycle 2.3+, savedstate 1.1+)     -> <item type="id" name="x"/>
    # 2. a framework attr re-declared with a format inside a declare-styleable,
    #    <attr format="float" name="android:alpha"/> (constraintlayout 2.x)   -> <attr name="android:alpha"/>
    find "$out/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;'
    # 3. layouts that use @id/x before the @+id/x that defines it (material 1.3 time picker): declare
    #    up front every id of the library's R.txt that its values don't declare yet (twice is an error)
    if [ -s "$out/R.txt" ] && grep -q '^int id ' "$out/R.txt"; then
      mkdir -p "$out/res/values"
      declared=$(cat "$out"/res/values*/*.xml 2>/dev/null |
        perl -ne 'while (/<item\s[^>]*type="id"[^>]*>/g) { print "$1\n" if $& =~ /name="([^"]+)"/ }' | sort -u || true)
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        awk '$1=="int" && $2=="id" {print $3}' "$out/R.txt" | sort -u | comm -23 - <(echo "$declared") |
          awk '{print "  <item type=\"id\" name=\"" $1 "\"/>"}'
        echo '</resources>'; } > "$out/res/values/aapt1-ids.xml"
    fi
  fi
done
touch "$classes/.aar-classes"
echo "$set_now" > "$dest/.aar-set"
echo "unpack-aars: $(ls "$dest" | wc -l) AARs from $src -> $dest, classes -> $classes"

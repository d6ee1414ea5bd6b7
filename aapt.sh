#!/bin/bash
# Runs in generate-sources after maven-dependency-plugin copied every resolved AAR to target/aar/*.aar:
# 1. unzip each AAR; its classes.jar (+ libs/*.jar) go into target/classes (compile + test classpath)
# 2. aapt (v1) compiles src/main/res + every AAR's res -> target/resources.ap_ and the app's R.java
# 3. R.java for every AAR package = the symbols of its R.txt, with the app's final ids
# 4. tell Robolectric (binary resources) where the compiled resources and manifest are
set -euo pipefail
T=$PWD/target G=$PWD/target/generated-sources/r RES=() ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
  [ -d $d/res ] && RES+=(-S $d/res)
done
mkdir -p $G $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk "${ASSETS[@]}" -J $G -F $T/resources.ap_ --output-text-symbols $T
for d in $T/aar/*/; do
  [ -s $d/R.txt ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1); mkdir -p $G/${p//.//}
  sort -s -k2,2 $d/R.txt | awk -v pkg=$p 'BEGIN { print "package " pkg ";\npublic final class R {" }
    NR == FNR { v[$2" "$3] = $0; next }
    ($2" "$3) in v { l = v[$2" "$3]; if ($2 != t) { if (t) print "  }"; t = $2; print "  public static final class " t " {" }
      sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", l); print "    public static " $1 " " $3 " = " l ";" }
    END { if (t) print "  }"; print "}" }' $T/R.txt - > $G/${p//.//}/R.java
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.appsgallery.player.m3u8
P

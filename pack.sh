# Packs src/main/res into target/app.apk, each resource at the id R.java gives it,
# and puts androidx.test:monitor's classes (an AAR Maven leaves off the class path) into target/test-classes.
set -e
m2=$1
awk '$4 == "class" { t = $5 } $3 == "int" { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6); print "ng.buildlink.mobile:" t "/" n " = " $6 }' \
  src/main/java/ng/buildlink/mobile/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip \
  -I "$m2/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar"
mkdir -p target/test-classes
cd target
jar xf "$m2/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
cd test-classes
jar xf ../classes.jar

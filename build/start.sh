#!/usr/bin/env bash
# The README's start command: builds, then runs the app in Robolectric (its host here) through the
# launcher, which reads commands from standard input. Maven gets no input, so none is lost to it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt \
  -Dmdep.includeScope=test < /dev/null >&2
exec java -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.velratix.jj.weather.Launcher

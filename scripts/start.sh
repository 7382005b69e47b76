#!/usr/bin/env bash
# The start command: installs what is missing, starts the server stand-in and the MQTT broker, opens MainActivity in
# Robolectric (src/test/java/com/wu/jxzn/StartLauncher.java), which prints the texts on the screen and saves it as
# target/start.png, then stops the services.
set -e
cd "$(dirname "$0")/.."
bash scripts/setup.sh
trap 'bash scripts/services.sh stop' EXIT
bash scripts/services.sh start
mvn -B -q test -Dtest=StartLauncher -Dsurefire.failIfNoSpecifiedTests=false

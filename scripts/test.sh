#!/usr/bin/env bash
# The test command: installs what is missing, starts the server stand-in and the MQTT broker, builds the app and
# runs its tests under Robolectric, then stops the services (also when the tests fail).
set -e
cd "$(dirname "$0")/.."
bash scripts/setup.sh
trap 'bash scripts/services.sh stop' EXIT
bash scripts/services.sh start
mvn -B -q test

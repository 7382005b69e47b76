#!/usr/bin/env bash
# The test command: installs what is missing, builds the app and runs its tests under Robolectric.
set -e
cd "$(dirname "$0")/.."
bash scripts/setup.sh
mvn -B -q test

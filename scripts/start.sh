#!/usr/bin/env bash
# Starts the backend stand-in and the app in its host (Robolectric), then plays the page's part:
# each NAME is a kxbApp method, followed by its arguments, e.g.
#   scripts/start.sh openWindow '{"url":"http://localhost:8080/index.html","title":"T","success":"done"}'
#   scripts/start.sh setAppCache token abc getAppCache token
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${PORT:-8080}"
mkdir -p target
printf '%s\0' "$@" > target/launch.args
java stubs/backend/BackendServer.java "$PORT" > target/backend.log 2>&1 &
backend=$!
trap 'kill $backend' EXIT
for _ in $(seq 50); do grep -q "backend stand-in" target/backend.log && break; sleep 0.2; done
mvn -B -ntp test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
    -Dvelrovio.server="http://localhost:$PORT/" | sed -n '/^server: /,/^\[INFO\] Tests run/p'

#!/usr/bin/env bash
# Debian packages the build needs: aapt (resources, R), aidl (AIDL stubs), the API-29 framework-res.apk, unzip.
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
command -v aidl >/dev/null || need+=(aidl)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
if [ ${#need[@]} -gt 0 ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -qq "${need[@]}" >/dev/null
fi

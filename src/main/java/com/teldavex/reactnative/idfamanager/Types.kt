package com.teldavex.reactnative.idfamanager

// Stand-in for the UID2 Android SDK (com.uid2, not served): thrown for input the SDK refuses, e.g. an invalid email.
package com.uid2

class InputValidationException(description: String?) : Exception(description)

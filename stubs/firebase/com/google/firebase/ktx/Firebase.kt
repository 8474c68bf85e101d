// Stand-in for the Firebase SDK (crash reporting and analytics services are not part of this build): only the members the app calls.
package com.google.firebase.ktx

/** Entry point of the Firebase extension properties (Firebase.crashlytics, Firebase.analytics). */
object Firebase

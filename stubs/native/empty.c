/* Stand-in for the native libraries the code loads (c++_shared, marsxlog, APPSDK): an empty
   library, so System.loadLibrary succeeds on the JVM. Their Java sides are stand-ins in stubs/java. */

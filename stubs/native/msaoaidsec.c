/* Stand-in for the MSA OAID SDK's native library (libmsaoaidsec.so), which is not available here.
 * MyApp only loads it with System.loadLibrary("msaoaidsec"); it does nothing but tell the VM which
 * JNI version it needs. jni.h is not on the build's plain gcc include path, so the one entry point
 * is declared by hand (0x00010006 is JNI_VERSION_1_6). */
__attribute__((visibility("default")))
int JNI_OnLoad(void *vm, void *reserved)
{
    (void) vm;
    (void) reserved;
    return 0x00010006;
}

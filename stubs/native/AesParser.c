/*
 * Stands in for libAesParser.so, the app's native encryption library (not to be had), which
 * com.Free.Drama.AesUtil loads in its static block. It defines no JNI function: loading succeeds,
 * and any call of AesUtil's native methods throws UnsatisfiedLinkError. While
 * AesUtil.getInstance().setContext(..) has not been called, AesUtil.encrypt and AesUtil.decrypt
 * return their input unchanged (the code's own off switch) and buildSign returns "".
 */

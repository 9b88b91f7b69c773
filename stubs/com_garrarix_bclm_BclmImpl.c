/*
 * Stand-in for the native Boot Client Library, libcom_garrarix_bclm_BclmImpl.so, and for the
 * licence server behind it. Neither can be had here, so this file gives the static native
 * methods of com.garrarix.bclm.BclmImpl a body that lets the Java classes and programs run.
 *
 * Being a licence server's stand-in it always refuses: it grants no licence, issues no licence
 * id, accepts no key and does no server work, and no argument, setting or environment changes
 * that. A refused call leaves the caller's out-parameters as they were.
 *
 *   BclmInit, BclmInitMgmt      BCLM_OKAY for a non-empty name, else BCLM_INIT
 *   any other call before init  BCLM_INIT
 *   BclmRequestLicense          BCLM_LICENSE
 *   BclmConfirmLicense,
 *   BclmReleaseLicense,
 *   ValidateLicense             BCLM_LICENSEID
 *   BclmActivate                BCLM_KEY
 *   all the others              BCLM_SERVER
 *   BclmError2String            the text of a return code
 */
#include <stdio.h>
#include <jni.h>
#include "com_garrarix_bclm_BclmImpl.h"

#define BCLM_OKAY		0
#define BCLM_INIT		1
#define BCLM_LICENSE		8
#define BCLM_SERVER		13
#define BCLM_LICENSEID		14
#define BCLM_KEY		19
#define BCLM_PROCESSING		255

/* The texts of the return codes 0 to 22, as BclmImpl describes them. */
static const char *errorTexts[] = {
    "No problems",
    "Licensing Library not initialized or could not initialize",
    "Could not locate license master",
    "Could not establish connection to master",
    "Network protocol error",
    "Product is not licenses",
    "Not licensed at this date",
    "Not licensed at this date",
    "Out of license",
    "Desktop is not allowed to run license code",
    "Only CONCURRENT_USER licenses can be used in this system",
    "User not authorized to run license code",
    "This DESKTOP can not run this user code",
    "This SERVER can not run this code",
    "Invalid license ID",
    "Product has expired",
    "The slave license is not valid",
    "The file could not be found",
    "Invalid or wrong version",
    "Wrong product key",
    "write to file --> out of space",
    "not enough space in buffer",
    "Unknown operation requested by caller"
};

/* Set by the first successful BclmInit or BclmInitMgmt. */
static volatile int initialised = 0;

/* A call made before init gives BCLM_INIT; after it, the refusal the call is given. */
static jint
refuse (jint code)
{
    return initialised ? code : BCLM_INIT;
}

static jint
init (JNIEnv *env, jstring name)
{
    if (name == NULL || (*env)->GetStringLength (env, name) == 0)
	return BCLM_INIT;
    initialised = 1;
    return BCLM_OKAY;
}

JNIEXPORT jstring JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmError2String (JNIEnv *env, jclass cls, jint code)
{
    char text[48];

    if (code >= 0 && code < (jint) (sizeof errorTexts / sizeof errorTexts[0]))
	return (*env)->NewStringUTF (env, errorTexts[code]);
    if (code == BCLM_PROCESSING)
	return (*env)->NewStringUTF (env, "Continue processing the request");
    snprintf (text, sizeof text, "Unknown return code %d", (int) code);
    return (*env)->NewStringUTF (env, text);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmInit (JNIEnv *env, jclass cls, jstring name, jobject errorText)
{
    jint rc = init (env, name);

    if (rc != BCLM_OKAY && errorText != NULL)
    {
	jfieldID value = (*env)->GetFieldID (env, (*env)->GetObjectClass (env, errorText),
					     "value", "Ljava/lang/String;");
	if (value != NULL)
	    (*env)->SetObjectField (env, errorText, value,
				    Java_com_garrarix_bclm_BclmImpl_BclmError2String (env, cls, rc));
    }
    return rc;
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmInitMgmt (JNIEnv *env, jclass cls, jstring name)
{
    return init (env, name);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmRequestLicense (JNIEnv *env, jclass cls, jlong product,
	jstring user, jstring version, jobject licenseID, jobject state, jobject days, jobject type)
{
    return refuse (BCLM_LICENSE);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmReleaseLicense (JNIEnv *env, jclass cls, jstring licenseID)
{
    return refuse (BCLM_LICENSEID);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmConfirmLicense (JNIEnv *env, jclass cls, jstring licenseID,
	jobject days)
{
    return refuse (BCLM_LICENSEID);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_ValidateLicense (JNIEnv *env, jclass cls, jstring licenseID,
	jlong function)
{
    return refuse (BCLM_LICENSEID);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmActivate (JNIEnv *env, jclass cls, jstring key)
{
    return refuse (BCLM_KEY);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmCustomerData (JNIEnv *env, jclass cls, jobject customerName,
	jobject customerAddress, jobject customerContact)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_RegisterProduct (JNIEnv *env, jclass cls, jlong product,
	jstring version, jlong type)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmSetServerId (JNIEnv *env, jclass cls, jlong serverId,
	jlong bootHost)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmGetServerId (JNIEnv *env, jclass cls, jlong bootHost,
	jobject serverId)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmReturnServerFile (JNIEnv *env, jclass cls, jobject serverId,
	jobjectArray hosts)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmNewFile (JNIEnv *env, jclass cls, jlong type, jlong serverId,
	jstring buffer, jlong bufLen)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmGetFile (JNIEnv *env, jclass cls, jlong type, jlong serverId,
	jobject buffer, jobject bufLen)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmProductLicense (JNIEnv *env, jclass cls, jobject product,
	jlong serverId, jobject type, jobject users)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmGetHostId (JNIEnv *env, jclass cls, jobject host,
	jobject serverId)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmMonitor (JNIEnv *env, jclass cls, jobject host,
	jlong description, jobject buffer, jobject bufLen)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmAddUser (JNIEnv *env, jclass cls, jlong serverId,
	jstring user, jlong type, jlong days, jlong desktop)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmRemoveUser (JNIEnv *env, jclass cls, jlong serverId,
	jstring user)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmAddDesktop (JNIEnv *env, jclass cls, jstring host,
	jlong serverId)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmRemoveDesktop (JNIEnv *env, jclass cls, jstring host)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmAddServer (JNIEnv *env, jclass cls, jlong host,
	jstring buffer, jlong serverId, jlong size)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmRemoveServer (JNIEnv *env, jclass cls, jlong host,
	jlong serverId)
{
    return refuse (BCLM_SERVER);
}

JNIEXPORT jint JNICALL
Java_com_garrarix_bclm_BclmImpl_BclmSetDebugMode (JNIEnv *env, jclass cls, jobject bootHost,
	jlong host, jstring user, jlong localMask)
{
    return refuse (BCLM_SERVER);
}

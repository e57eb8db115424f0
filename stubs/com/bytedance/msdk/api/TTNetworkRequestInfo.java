/** Stand-in for the Pangle/GroMore mediation SDK: extra network info for a splash request (none is used). */
package com.bytedance.msdk.api;

public class TTNetworkRequestInfo {
}

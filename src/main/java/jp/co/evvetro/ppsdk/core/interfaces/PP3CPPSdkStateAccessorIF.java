/*
 * Has a single method, so Kotlin code can build an instance from a lambda, as the controller does.
 */
package jp.co.evvetro.ppsdk.core.interfaces;

/**
 * SDKの動作状態を返すインタフェース
 * (Java so that callers may read it as getPPSdkState() and as a property)
 */
public interface PP3CPPSdkStateAccessorIF {
    PP3CPPSdkState getPPSdkState();
}

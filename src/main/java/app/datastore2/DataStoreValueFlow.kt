/*
 * Turns a stream of data store states into plain values: each value state forwards its value to
 * the wrapped collector, and every other state throws, either rethrowing the stored read or final
 * error or raising IllegalStateException for an uninitialized state, which ends collection.
 */
package app.datastore2

import kotlinx.coroutines.flow.FlowCollector

/**
 * データストアの状態を受け取り、値を取得できたときは下流のフローに流し、
 * 例外の状態ではその例外を投げます。
 **/
class DataStoreValueFlow<T>(private val upstream: FlowCollector<T>) : FlowCollector<DataState<T>> {

    override suspend fun emit(
        value: DataState<T>
    ) {
        when (value) {
            // 読み取り時の例外をそのまま投げます
            is ReadErrorState -> throw value.error
            // 終了状態の例外をそのまま投げます
            is FinalErrorState -> throw value.error
            // 値を取得できたとき、その値を下流のフローに送信します
            is DataValueState -> upstream.emit(value.value)
            // 未初期化の状態がここに届くのはデータストア内部の不具合です
            is UninitializedState -> throw IllegalStateException(
                "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
            )
        }
    }
}

package app.datastore;

import account.RecordListRepository.BaseRequest;
import account.RecordListRepository.RecordRequest;
import account.StoreUpdater.StoreRequest;

/**
 * List-style record operations are keyed by a request, and some also by userId. Every result is
 * returned as untyped Object.
 */
public interface RecordSource {

    Object addRecord(String userId, RecordRequest storeRequest);

    Object countRecords(BaseRequest baseRequest);

    Object getRecords(BaseRequest baseRequest);

    Object listRecords(BaseRequest baseRequest);

    Object readRecord(StoreRequest storeRequest);

    Object removeRecord(String userId, RecordRequest storeRequest);

    Object updateRecord(String userId, RecordRequest storeRequest);
}

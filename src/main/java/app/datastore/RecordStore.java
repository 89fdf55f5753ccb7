package app.datastore;

import account.RecordRepository.BaseRequest;
import account.RecordRepository.RecordRequest;
import account.StoreUpdater.StoreRequest;

/**
 * Record operations are keyed by a request object, and some also by userId. Every result is
 * returned as untyped Object.
 */
public interface RecordStore {
    Object addRecord(String userId, RecordRequest storeRequest);

    Object deleteRecord(BaseRequest baseRequest);

    Object findRecord(BaseRequest baseRequest);

    Object getRecord(BaseRequest baseRequest);

    Object getRequest(StoreRequest storeRequest);

    Object removeRecord(String userId, RecordRequest storeRequest);

    Object updateRecord(String userId, RecordRequest storeRequest);
}

/*
 * Suspend-style store of an expiry Date. isExpired yields a Boolean and may throw ParseException,
 * and setExpiry stores the date.
 */
package app.usecase;

import java.text.ParseException;
import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DateStore {

    Object isExpired(Continuation<? super Boolean> continuation) throws ParseException;

    Object setExpiry(Date date, Continuation<? super Unit> continuation);
}

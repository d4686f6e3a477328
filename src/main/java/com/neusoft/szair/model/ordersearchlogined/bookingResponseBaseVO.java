package com.neusoft.szair.model.ordersearchlogined;

/** Base of the booking service reply VOs; every subclass reads and writes its own fields. */
public class bookingResponseBaseVO {
}

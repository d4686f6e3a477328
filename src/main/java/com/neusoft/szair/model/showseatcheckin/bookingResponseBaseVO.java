package com.neusoft.szair.model.showseatcheckin;

/** Base of the reply VOs of this service; every subclass reads and writes its own fields. */
public class bookingResponseBaseVO {
}

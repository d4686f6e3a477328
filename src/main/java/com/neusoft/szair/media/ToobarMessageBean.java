package com.neusoft.szair.media;

/** Request body of toobarMessage (sent as JSON). */
public class ToobarMessageBean {
}

package com.zaldavik.drama;

/** A collector of one kind of device readings (SensorDataCollector): its name and what it collects. */
public interface DataCollector {

    String getName();

    SensorResult collectSensorData();
}

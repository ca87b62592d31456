package com.example.cjm.gdwl.model;

/**
 * A car of the owner's list, with exactly the SearchCar fields.
 */
public class PersonCar extends SearchCar {
}

package com.example.cjm.gdwl.model;

/**
 * The registration reply, holding only the NormalOrNot result code, where 1 means success.
 */
public class registerModel extends NormalOrNot {
}

/*
 * Single-method contract for an object that sends a request it has already prepared.
 */
package com.example.cjm.gdwl.prizeadrfragment.prizeadrrequest;

public interface INetStart {
    public void start();
}

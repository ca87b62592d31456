/*
 * Callback that receives the chosen row index from CarSelectPoup's confirm button.
 */
package com.example.cjm.gdwl.poupwindow.carselect;

public interface ICarSelect {
    void getPos(int pos);
}

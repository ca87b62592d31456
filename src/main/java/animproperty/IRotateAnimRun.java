package animproperty;

public interface IRotateAnimRun {
    void roate();
}

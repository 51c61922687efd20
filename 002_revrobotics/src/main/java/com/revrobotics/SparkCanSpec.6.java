package com.revrobotics;

public class SparkCanSpec {

    public record ReadParameter2and3(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter2and3 readParameter2And3Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter2and3(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter4and5(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter4and5 readParameter4And5Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter4and5(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter6and7(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter6and7 readParameter6And7Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter6and7(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter8and9(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter8and9 readParameter8And9Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter8and9(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter10and11(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter10and11 readParameter10And11Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter10and11(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter12and13(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter12and13 readParameter12And13Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter12and13(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter14and15(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter14and15 readParameter14And15Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter14and15(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter16and17(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter16and17 readParameter16And17Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter16and17(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter18and19(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter18and19 readParameter18And19Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter18and19(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter20and21(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter20and21 readParameter20And21Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter20and21(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter22and23(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter22and23 readParameter22And23Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter22and23(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter24and25(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter24and25 readParameter24And25Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter24and25(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter26and27(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter26and27 readParameter26And27Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter26and27(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter28and29(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter28and29 readParameter28And29Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter28and29(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter30and31(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter30and31 readParameter30And31Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter30and31(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter32and33(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter32and33 readParameter32And33Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter32and33(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter34and35(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter34and35 readParameter34And35Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter34and35(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter36and37(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter36and37 readParameter36And37Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter36and37(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter38and39(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter38and39 readParameter38And39Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter38and39(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter40and41(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter40and41 readParameter40And41Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter40and41(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter42and43(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter42and43 readParameter42And43Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter42and43(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter44and45(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter44and45 readParameter44And45Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter44and45(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter46and47(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter46and47 readParameter46And47Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter46and47(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter48and49(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter48and49 readParameter48And49Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter48and49(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter50and51(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter50and51 readParameter50And51Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter50and51(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter52and53(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter52and53 readParameter52And53Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter52and53(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter54and55(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter54and55 readParameter54And55Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter54and55(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter56and57(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter56and57 readParameter56And57Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter56and57(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter58and59(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter58and59 readParameter58And59Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter58and59(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter60and61(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter60and61 readParameter60And61Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter60and61(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter62and63(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter62and63 readParameter62And63Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter62and63(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter64and65(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter64and65 readParameter64And65Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter64and65(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter66and67(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter66and67 readParameter66And67Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter66and67(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter68and69(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter68and69 readParameter68And69Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter68and69(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter70and71(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter70and71 readParameter70And71Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter70and71(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter72and73(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter72and73 readParameter72And73Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter72and73(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter74and75(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter74and75 readParameter74And75Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter74and75(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter76and77(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter76and77 readParameter76And77Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter76and77(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter78and79(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter78and79 readParameter78And79Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter78and79(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter80and81(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter80and81 readParameter80And81Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter80and81(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter82and83(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter82and83 readParameter82And83Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter82and83(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter84and85(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter84and85 readParameter84And85Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter84and85(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter86and87(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter86and87 readParameter86And87Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter86and87(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter88and89(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter88and89 readParameter88And89Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter88and89(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter90and91(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter90and91 readParameter90And91Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter90and91(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter92and93(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter92and93 readParameter92And93Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter92and93(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter94and95(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter94and95 readParameter94And95Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter94and95(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter96and97(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter96and97 readParameter96And97Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter96and97(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter98and99(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter98and99 readParameter98And99Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter98and99(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter100and101(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter100and101 readParameter100And101Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter100and101(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter102and103(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter102and103 readParameter102And103Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter102and103(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter104and105(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter104and105 readParameter104And105Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter104and105(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter106and107(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter106and107 readParameter106And107Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter106and107(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter108and109(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter108and109 readParameter108And109Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter108and109(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter110and111(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter110and111 readParameter110And111Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter110and111(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter112and113(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter112and113 readParameter112And113Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter112and113(
            firstParameterValue, secondParameterValue);
    }


    public record ReadParameter114and115(
        int firstParameterValue, int secondParameterValue) {}

    public static ReadParameter114and115 readParameter114And115Unpack(byte[] data) {
        int firstParameterValue = unpackIntBits(data, 0, 32);
        int secondParameterValue = unpackIntBits(data, 32, 32);

        return new ReadParameter114and115(
            firstParameterValue, secondParameterValue);
    }

}

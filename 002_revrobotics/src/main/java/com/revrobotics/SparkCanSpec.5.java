package com.revrobotics;

public class SparkCanSpec {




    public record GetParameter16to31Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter32to47Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter48to63Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter64to79Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter80to95Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter96to111Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter112to127Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter128to143Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter144to159Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter160to175Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter176to191Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter192to207Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter208to223Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter224to239Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}

    public record GetParameter240to255Types(int type0, int type1, int type2, int type3, int type4, int type5, int type6, int type7,
        int type8, int type9, int type10, int type11, int type12, int type13, int type14, int type15) {}
    
    public record ParameterWrite(int parameterID, int value) {}
    
    public record ParameterWriteResponse(int parameterID, int parameterType, int value, int resultCode) {}
    
    public record ReadParameter0and1(int firstParameterValue, int secondParameterValue) {}
    

    static public GetParameter16to31Types getParameter16To31TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter16to31Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter32to47Types getParameter32To47TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter32to47Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter48to63Types getParameter48To63TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter48to63Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter64to79Types getParameter64To79TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter64to79Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter80to95Types getParameter80To95TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter80to95Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter96to111Types getParameter96To111TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter96to111Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter112to127Types getParameter112To127TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter112to127Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter128to143Types getParameter128To143TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter128to143Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter144to159Types getParameter144To159TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter144to159Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter160to175Types getParameter160To175TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter160to175Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter176to191Types getParameter176To191TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter176to191Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter192to207Types getParameter192To207TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter192to207Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter208to223Types getParameter208To223TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter208to223Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter224to239Types getParameter224To239TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter224to239Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public GetParameter240to255Types getParameter240To255TypesUnpack(byte[] data) {
        final int type0 = unpackIntBits( data, 0, 4);
        final int type1 = unpackIntBits( data, 4, 4);
        final int type2 = unpackIntBits( data, 8, 4);
        final int type3 = unpackIntBits( data, 12, 4);
        final int type4 = unpackIntBits( data, 16, 4);
        final int type5 = unpackIntBits( data, 20, 4);
        final int type6 = unpackIntBits( data, 24, 4);
        final int type7 = unpackIntBits( data, 28, 4);
        final int type8 = unpackIntBits( data, 32, 4);
        final int type9 = unpackIntBits( data, 36, 4);
        final int type10 = unpackIntBits( data, 40, 4);
        final int type11 = unpackIntBits( data, 44, 4);
        final int type12 = unpackIntBits( data, 48, 4);
        final int type13 = unpackIntBits( data, 52, 4);
        final int type14 = unpackIntBits( data, 56, 4);
        final int type15 = unpackIntBits( data, 60, 4);
        return new GetParameter240to255Types(type0, type1, type2, type3, type4, type5, type6, type7, type8, type9, type10, type11, type12, type13, type14, type15);
    }
    
    static public ParameterWrite parameterWriteUnpack(byte[] data) {
        final int parameterID = unpackIntBits( data, 0, 8);
        final int value = unpackIntBits( data, 8, 32);
        return new ParameterWrite(parameterID, value);
    }
    
    static public ParameterWriteResponse parameterWriteResponseUnpack(byte[] data) {
        final int parameterID = unpackIntBits( data, 0, 8);
        final int parameterType = unpackIntBits( data, 8, 8);
        final int value = unpackIntBits( data, 16, 32);
        final int resultCode = unpackIntBits( data, 48, 8);
        return new ParameterWriteResponse(parameterID, parameterType, value, resultCode);
    }
    
    static public ReadParameter0and1 readParameter0And1Unpack(byte[] data) {
        final int firstParameterValue = unpackIntBits( data, 0, 32);
        final int secondParameterValue = unpackIntBits( data, 32, 32);
        return new ReadParameter0and1(firstParameterValue, secondParameterValue);
    }
    
}

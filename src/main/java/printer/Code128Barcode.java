/*
 * Turns a brace-escaped text command into a Code 128 symbol. The first byte must be '{', the
 * second picks set A, B or C, and later '{' bytes start escapes for function codes, set switches
 * and one-character shifts. printBarcode passes the input through encodeCode128, which checks it
 * and produces symbol values with start code, checksum and stop. toBitPattern turns those values
 * into a string of '1' and '0' characters for printBars, and toCodeValues re-reads the same input
 * into per-character values for printCharacters. Any rejected input makes printBarcode return
 * before printBars is called, and set state lives only in local CodeSet variables, so the static
 * helpers share nothing between calls.
 */
package printer;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The height given to the constructor is handed unchanged to BarcodeGenerator; the class adds no
 * fields of its own.
 */
class Code128Barcode extends BarcodeGenerator {

    Code128Barcode(int height) {
        super(height);
    }

    /**
     * Checks the command and returns Code 128 symbol values: the start code, one value per data
     * byte or escape, any set-switch and shift codes, then the checksum and 106. Returns null on
     * any broken rule, such as a missing leading '{', an unknown set letter, a byte outside the
     * current set's range, an unknown escape, a trailing '{' or a shift escape straight after a
     * shift. For example "{BAB" yields 104, 33, 34, the checksum 102 and 106.
     */
    private static byte[] encodeCode128(byte[] inputData) {

        // Return if there's no data (or only the starting tag is present).
        if (inputData.length <= 1) {
            return null;
        }

        // The post-increment in the '{' check below leaves inputPointer at 1, so the set letter is
        // read from index 1; the loop later restarts it at 2.
        int inputPointer = 0;

        // ASCII { must be the first char in the instruction.
        if (inputData[inputPointer++] != '{') {
            return null;
        }

        CodeSet codeSet;

        // The letter is matched case-sensitively, so a lowercase 'b' or any other byte returns
        // null.
        switch (inputData[inputPointer]) {
            case 'A':
                codeSet = CodeSet.A;
                break;
            case 'B':
                codeSet = CodeSet.B;
                break;
            case 'C':
                codeSet = CodeSet.C;
                break;
            default:
                return null;
        }

        // Collects symbol values in output order; every value added, checksum included, lies
        // between 0 and 106, so toBitPattern finds a pattern for each.
        List<Byte> barcodeData = new ArrayList<>();

        // First command is START A / B / C depending on type.
        byte startCode = new HashMap<CodeSet, Byte>() {
            {
                put(CodeSet.A, (byte) 103);
                put(CodeSet.B, (byte) 104);
                put(CodeSet.C, (byte) 105);
            }
        }.get(codeSet);

        barcodeData.add(startCode);

        // Starting decoding from index 2, since the first character is { and the
        // second is the set type.
        for (inputPointer = 2; inputPointer < inputData.length; inputPointer++) {
            // c is a signed byte, so input bytes 128 to 255 read as negative and fail every range
            // check below, returning null.
            byte c = inputData[inputPointer];
            switch (c) {
                // 123 is the code of '{': the byte after it is a command, not data, and both bytes
                // are consumed by the inner increment plus the loop's own.
                case 123: {
                    inputPointer++;

                    // If the { is the last char, we have nothing to return here (nothing to escape).
                    if (inputData.length <= inputPointer) {
                        return null;
                    }

                    c = inputData[inputPointer];
                    // The meaning of an escape depends on the current set; a case that ends in
                    // continue has already added its switch or shift code and skips the shared add
                    // at the bottom of the loop.
                    switch (codeSet) {
                        // An escape straight after a shift ends the shift, restoring B before A's
                        // escape rules run, so "{1" here emits 102 and leaves the set at B; a
                        // second {S is refused. There is no break, so control falls into case A.
                        case ShiftA:
                            // The shifted character is escaped with the rules of set A.
                            codeSet = CodeSet.B;
                            if (c == 'S') {
                                return null;
                            }
                        case A: {
                            // Function escapes {1, {2, {3 and {4 map to 102, 97, 96 and 101; the
                            // translated value is added after the break.
                            switch (c) {
                                case '1': {
                                    c = 102;
                                    break;
                                }
                                case '2': {
                                    c = 97;
                                    break;
                                }
                                case '3': {
                                    c = 96;
                                    break;
                                }
                                case '4': {
                                    c = 101;
                                    break;
                                }
                                case 'B': {
                                    // Emits 100 and stays in B for all later bytes until another
                                    // switch escape, unlike {S, which lasts one byte.
                                    barcodeData.add((byte) 100);
                                    codeSet = CodeSet.B;
                                    continue;
                                }
                                case 'C': {
                                    barcodeData.add((byte) 99);
                                    codeSet = CodeSet.C;
                                    continue;
                                }
                                case 'S': {
                                    // SHIFT B
                                    barcodeData.add((byte) 98);
                                    // ShiftB covers only the next plain byte; the ShiftB branch of
                                    // the plain-byte switch puts the set back to A after it.
                                    codeSet = CodeSet.ShiftB;
                                    continue;
                                }
                                default:
                                    return null;
                            }
                            break;
                        }
                        // Mirrors ShiftA: the shift ends and A is restored before B's escape rules
                        // run, and a repeated {S returns null.
                        case ShiftB:
                            // The shifted character is escaped with the rules of set B.
                            codeSet = CodeSet.A;
                            if (c == 'S') {
                                return null;
                            }
                        case B: {
                            switch (c) {
                                case '{': {
                                    // "{{" is a literal brace: 91 is the set B value of '{', that
                                    // is 123 minus 32.
                                    c = 91;
                                    break;
                                }
                                case '1': {
                                    c = 102;
                                    break;
                                }
                                case '2': {
                                    c = 97;
                                    break;
                                }
                                case '3': {
                                    c = 96;
                                    break;
                                }
                                // {4 gives 100 in set B but 101 in set A.
                                case '4': {
                                    c = 100;
                                    break;
                                }
                                case 'A': {
                                    barcodeData.add((byte) 101);
                                    codeSet = CodeSet.A;
                                    continue;
                                }
                                case 'C': {
                                    barcodeData.add((byte) 99);
                                    codeSet = CodeSet.C;
                                    continue;
                                }
                                case 'S': {
                                    // SHIFT A
                                    barcodeData.add((byte) 98);
                                    codeSet = CodeSet.ShiftA;
                                    continue;
                                }
                                default:
                                    return null;
                            }
                            break;
                        }
                        // Set C has no shift and only the {1 function escape; {S or any other
                        // letter returns null.
                        case C: {
                            switch (c) {
                                case '1':
                                    c = 102;
                                    break;
                                case 'A':
                                    barcodeData.add((byte) 101);
                                    codeSet = CodeSet.A;
                                    continue;
                                case 'B':
                                    barcodeData.add((byte) 100);
                                    codeSet = CodeSet.B;
                                    continue;
                                default:
                                    return null;
                            }
                            break;
                        }
                    }
                    break;
                }
                default: {
                    // Plain bytes are turned into values of the current set, and the set decides
                    // which byte ranges are allowed.
                    switch (codeSet) {
                        // Control bytes 0 to 31 move up to 64 to 95, and bytes 32 to 95 move down
                        // to 0 to 63; for example 'A' (65) gives 33 and carriage return (13) gives
                        // 77.
                        case A: {
                            // Only allow characters from 0 to 95.
                            if (inputData[inputPointer] >= 0 && inputData[inputPointer] <= 31) {
                                c += 64;
                            } else if (inputData[inputPointer] >= 32 && inputData[inputPointer] <= 95) {
                                c -= 32;
                            } else {
                                return null;
                            }
                            break;
                        }
                        // B covers 32 to 127 shifted down by 32; for example 'a' (97) gives 65 and
                        // '~' (126) gives 94.
                        case B: {
                            // Only allow characters from 32 to 127.
                            if (inputData[inputPointer] >= 32 && inputData[inputPointer] <= 127) {
                                c -= 32;
                            } else {
                                return null;
                            }
                            break;
                        }
                        // Each byte is taken as the pair value itself, not as ASCII text: byte 42
                        // encodes the pair 42, while the character '5' (53) encodes the pair 53.
                        case C: {
                            // Only allow two-digit numbers.
                            if (inputData[inputPointer] >= 0 && inputData[inputPointer] <= 99) {
                                // Empty.
                            } else {
                                return null;
                            }
                            break;
                        }
                        // Applies set A's mapping to this one byte, then returns to B; an escape
                        // in this state goes through the ShiftA escape case above instead.
                        case ShiftA: {
                            // Shift only applies to the next character.
                            if (inputData[inputPointer] >= 0 && inputData[inputPointer] <= 31) {
                                c += 64;
                            } else if (inputData[inputPointer] >= 32 && inputData[inputPointer] <= 95) {
                                c -= 32;
                            } else {
                                return null;
                            }

                            codeSet = CodeSet.B;
                            break;
                        }
                        // Mirror of ShiftA: one byte under B's mapping, then back to A.
                        case ShiftB: {
                            // Only allow characters from 32 to 127.
                            if (inputData[inputPointer] >= 32 && inputData[inputPointer] <= 127) {
                                c -= 32;
                            } else {
                                return null;
                            }

                            codeSet = CodeSet.A;
                            break;
                        }
                    }
                }
            }
            // Reached for every plain byte and for every escape that ended in break, whose
            // translated value is now in c.
            barcodeData.add(c);
        }

        // Calculate checksum.
        int checksum = barcodeData.get(0);
        // The weight equals the list position: the start value counts once and each later value is
        // multiplied by its index. Continuing the "{BAB" example, 104 + 33 * 1 + 34 * 2 = 205.
        for (int weight = 1; weight < barcodeData.size(); weight++) {
            checksum += barcodeData.get(weight) * weight;
        }

        // 205 % 103 = 102; since every value is non-negative the remainder lies in 0 to 102, a
        // range the pattern table covers.
        checksum %= 103;

        // Add the checksum and then the STOP command.
        barcodeData.add((byte) checksum);
        barcodeData.add((byte) 106);

        // Copied element by element because a List<Byte> cannot be turned into a byte[] directly;
        // each Byte unboxes on assignment.
        byte[] returnData = new byte[barcodeData.size()];

        for (int i = 0; i < barcodeData.size(); i++) {
            returnData[i] = barcodeData.get(i);
        }

        return returnData;
    }

    /**
     * Joins one 11-character pattern per symbol value and a trailing "11"; returns null if any
     * value has no entry in the table, whose keys run from 0 to 106.
     */
    private static String toBitPattern(byte[] data) {
        // The table is built anew on every call; keys are appended in ascending order, so each
        // append lands at the end without a search.
        SparseArray<String> codes = new SparseArray<String>() {{
            append(0, "11011001100");
            append(1, "11001101100");
            append(2, "11001100110");
            append(3, "10010011000");
            append(4, "10010001100");
            append(5, "10001001100");
            append(6, "10011001000");
            append(7, "10011000100");
            append(8, "10001100100");
            append(9, "11001001000");
            append(10, "11001000100");
            append(11, "11000100100");
            append(12, "10110011100");
            append(13, "10011011100");
            append(14, "10011001110");
            append(15, "10111001100");
            append(16, "10011101100");
            append(17, "10011100110");
            append(18, "11001110010");
            append(19, "11001011100");
            append(20, "11001001110");
            append(21, "11011100100");
            append(22, "11001110100");
            append(23, "11101101110");
            append(24, "11101001100");
            append(25, "11100101100");
            append(26, "11100100110");
            append(27, "11101100100");
            append(28, "11100110100");
            append(29, "11100110010");
            append(30, "11011011000");
            append(31, "11011000110");
            append(32, "11000110110");
            append(33, "10100011000");
            append(34, "10001011000");
            append(35, "10001000110");
            append(36, "10110001000");
            append(37, "10001101000");
            append(38, "10001100010");
            append(39, "11010001000");
            append(40, "11000101000");
            append(41, "11000100010");
            append(42, "10110111000");
            append(43, "10110001110");
            append(44, "10001101110");
            append(45, "10111011000");
            append(46, "10111000110");
            append(47, "10001110110");
            append(48, "11101110110");
            append(49, "11010001110");
            append(50, "11000101110");
            append(51, "11011101000");
            append(52, "11011100010");
            append(53, "11011101110");
            append(54, "11101011000");
            append(55, "11101000110");
            append(56, "11100010110");
            append(57, "11101101000");
            append(58, "11101100010");
            append(59, "11100011010");
            append(60, "11101111010");
            append(61, "11001000010");
            append(62, "11110001010");
            append(63, "10100110000");
            append(64, "10100001100");
            append(65, "10010110000");
            append(66, "10010000110");
            append(67, "10000101100");
            append(68, "10000100110");
            append(69, "10110010000");
            append(70, "10110000100");
            append(71, "10011010000");
            append(72, "10011000010");
            append(73, "10000110100");
            append(74, "10000110010");
            append(75, "11000010010");
            append(76, "11001010000");
            append(77, "11110111010");
            append(78, "11000010100");
            append(79, "10001111010");
            append(80, "10100111100");
            append(81, "10010111100");
            append(82, "10010011110");
            append(83, "10111100100");
            append(84, "10011110100");
            append(85, "10011110010");
            append(86, "11110100100");
            append(87, "11110010100");
            append(88, "11110010010");
            append(89, "11011011110");
            append(90, "11011110110");
            append(91, "11110110110");
            append(92, "10101111000");
            append(93, "10100011110");
            append(94, "10001011110");
            append(95, "10111101000");
            append(96, "10111100010");
            append(97, "11110101000");
            append(98, "11110100010");
            append(99, "10111011110");
            append(100, "10111101110");
            append(101, "11101011110");
            append(102, "11110101110");
            append(103, "11010000100");
            append(104, "11010010000");
            append(105, "11010011100");
            append(106, "11000111010");
        }};

        // The result has 11 characters per value plus 2, so START, one data value, checksum and
        // STOP give 4 * 11 + 2 = 46.
        StringBuilder returnValue = new StringBuilder();
        for (byte b : data) {
            // SparseArray.get returns null for an absent key, including any negative byte, and one
            // miss abandons the whole string.
            String s = codes.get(b);
            if (s != null) {
                returnValue.append(s);
            } else {
                return null;
            }
        }

        // Add STOP.
        returnValue.append("11");

        return returnValue.toString();
    }

    /**
     * Re-reads the raw command into one int per printed character, dropping set switches and
     * shifts; function escapes become -127 to -124 and set C bytes become two ASCII digits.
     * Returns null only when the input has fewer than two bytes. It neither checks the leading '{'
     * nor rejects unknown escapes, so it expects input that encodeCode128 has already accepted.
     */
    private static int[] toCodeValues(byte[] data) {
        // Return if there's no data (or only the starting tag is present).
        if (data.length <= 1) {
            return null;
        }

        // Starts in B, so any set letter other than 'A' or 'C' is read as B rather than rejected.
        CodeSet codeSet = CodeSet.B;

        switch (data[1]) {
            case 'A':
                codeSet = CodeSet.A;
                break;
            case 'C':
                codeSet = CodeSet.C;
                break;
            case 'B':
                break;
            default:
                break;
        }

        List<Byte> barcodeData = new ArrayList<>();

        // Starting decoding from index 2, since the first character is { and the
        // second is the set type.
        // Escaped function codes are kept as negative values.
        for (int i = 2; i < data.length; i++) {
            byte c = data[i];
            switch (c) {
                case '{':
                    // data[i] is read after this increment without a length check; printBarcode
                    // only calls this after encodeCode128 accepted the same bytes, and
                    // encodeCode128 rejects a trailing '{'.
                    i++;
                    c = data[i];
                    switch (codeSet) {
                        case ShiftA:
                            codeSet = CodeSet.B;
                        case A: {
                            switch (c) {
                                // Function codes become -127 to -124 so they cannot clash with
                                // data bytes, which lie in 0 to 127 once encodeCode128 has
                                // accepted them.
                                case '1':
                                    c = -127;
                                    break;
                                case '2':
                                    c = -126;
                                    break;
                                case '3':
                                    c = -125;
                                    break;
                                case '4':
                                    c = -124;
                                    break;
                                case 'A':
                                    // Escapes naming the set already in use, and unknown escapes,
                                    // are dropped without adding anything.
                                    continue;
                                case 'B':
                                    codeSet = CodeSet.B;
                                    continue;
                                case 'C':
                                    codeSet = CodeSet.C;
                                    continue;
                                case 'S':
                                    codeSet = CodeSet.ShiftB;
                                    continue;
                                default:
                                    continue;
                            }
                            break;
                        }
                        case ShiftB:
                            codeSet = CodeSet.A;
                        case B:
                            switch (c) {
                                case '{':
                                    // "{{" yields the brace itself, 123, whereas the encoder emits
                                    // its set B value 91.
                                    c = 123;
                                    break;
                                case '1':
                                    c = -127;
                                    break;
                                case '2':
                                    c = -126;
                                    break;
                                case '3':
                                    c = -125;
                                    break;
                                case '4':
                                    c = -124;
                                    break;
                                case 'A':
                                    codeSet = CodeSet.A;
                                    continue;
                                case 'B':
                                    continue;
                                case 'C':
                                    codeSet = CodeSet.C;
                                    continue;
                                case 'S':
                                    codeSet = CodeSet.ShiftA;
                                    continue;
                                default:
                                    continue;
                            }
                            break;
                        case C:
                            switch (c) {
                                case '1':
                                    c = -127;
                                    break;
                                case 'A':
                                    codeSet = CodeSet.A;
                                    continue;
                                case 'B':
                                    codeSet = CodeSet.B;
                                    continue;
                                default:
                                    continue;
                            }
                            break;
                        default:
                            continue;
                    }
                    break;
                default: {
                    // ShiftA and ShiftB end after this one byte, as in encodeCode128; bytes in A
                    // and B pass through unchanged.
                    switch (codeSet) {
                        case A:
                        case B:
                            break;
                        case ShiftA:
                            codeSet = CodeSet.B;
                            break;
                        case C:
                            // A set C byte is one pair value and is output as two ASCII digits,
                            // the tens digit added here and the units digit by the add below: byte
                            // 42 gives 52 and 50, that is '4' and '2', and byte 7 gives '0' and
                            // '7'.
                            barcodeData.add((byte) ((c / 10) + 48));
                            c = (byte) ((c % 10) + 48);
                            break;
                        case ShiftB:
                            codeSet = CodeSet.A;
                            break;
                        default:
                            break;
                    }
                }
            }
            barcodeData.add(c);
        }

        // Widening to int keeps the negative function codes negative.
        int[] values = new int[barcodeData.size()];

        for (int i = 0; i < barcodeData.size(); i++) {
            values[i] = barcodeData.get(i);
        }

        return values;
    }

    @Override
    public void printBarcode(byte[] barcodeData, PrinterCommands.BarcodeMode mode) {
        if (barcodeData == null) {
            return;
        }

        byte[] encodedData = encodeCode128(barcodeData);
        if (encodedData == null) {
            return;
        }

        String bitData = toBitPattern(encodedData);
        if (bitData == null) {
            return;
        }

        // Unknown modes give a null Integer to printBars.
        printBars(bitData, new HashMap<PrinterCommands.BarcodeMode, Integer>() {
            {
                // Mode1 to Mode5 give 2 to 6, Mode6 to Mode9 give 1, and each ExtModeN gives the
                // same value as ModeN.
                put(PrinterCommands.BarcodeMode.Mode1, 2);
                put(PrinterCommands.BarcodeMode.Mode2, 3);
                put(PrinterCommands.BarcodeMode.Mode3, 4);
                put(PrinterCommands.BarcodeMode.Mode4, 5);
                put(PrinterCommands.BarcodeMode.Mode5, 6);
                put(PrinterCommands.BarcodeMode.Mode6, 1);
                put(PrinterCommands.BarcodeMode.Mode7, 1);
                put(PrinterCommands.BarcodeMode.Mode8, 1);
                put(PrinterCommands.BarcodeMode.Mode9, 1);
                put(PrinterCommands.BarcodeMode.ExtMode1, 2);
                put(PrinterCommands.BarcodeMode.ExtMode2, 3);
                put(PrinterCommands.BarcodeMode.ExtMode3, 4);
                put(PrinterCommands.BarcodeMode.ExtMode4, 5);
                put(PrinterCommands.BarcodeMode.ExtMode5, 6);
                put(PrinterCommands.BarcodeMode.ExtMode6, 1);
                put(PrinterCommands.BarcodeMode.ExtMode7, 1);
                put(PrinterCommands.BarcodeMode.ExtMode8, 1);
                put(PrinterCommands.BarcodeMode.ExtMode9, 1);
            }
        }.get(mode));

        // Built from the original command, not from encodedData; it cannot be null here because
        // encodeCode128 already refused inputs shorter than two bytes.
        int[] codeData = toCodeValues(barcodeData);

        printCharacters(codeData);
    }

    /**
     * A, B and C persist until another switch escape; ShiftA and ShiftB last for one plain byte
     * and then revert to B and A.
     */
    private enum CodeSet {
        A,
        B,
        C,
        ShiftA,
        ShiftB
    }
}

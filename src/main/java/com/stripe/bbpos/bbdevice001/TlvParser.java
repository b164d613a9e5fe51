package com.stripe.bbpos.bbdevice001;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class TlvParser {

    private static List<Tlv> parseList(byte[] tlvBlock, boolean ignoreInvalidTags) {
        List<Tlv> tagList = new ArrayList<>();

        int startingIndex = 0; // Index of current position in data

        try {
            while (startingIndex < tlvBlock.length) {
                boolean constructedTag = false;
                byte[] tag;
                byte[] length;
                if (((tlvBlock[startingIndex] & 0x20) == 0x20)) {
                    constructedTag = true;
                }

                // Multi-byte tag: following bytes with the high bit set continue the tag
                if ((tlvBlock[startingIndex] & 0x1F) == 0x1F) {
                    int tagEndIndex = startingIndex + 1;
                    while ((tlvBlock[tagEndIndex] & 0x80) == 0x80) {
                        tagEndIndex++;
                    }
                    int tagLength = tagEndIndex - startingIndex + 1;
                    tag = new byte[tagLength];
                    System.arraycopy(tlvBlock, startingIndex, tag, 0, tagLength);
                    startingIndex += tagLength;
                } else { // single-byte tag; a zero tag ends parsing
                    tag = new byte[1];
                    tag[0] = tlvBlock[startingIndex];
                    startingIndex++;
                    // Bad tag
                    if ((tag[0] == 0x00))
                        break;
                }

                if ((tlvBlock[startingIndex] & 0x80) == 0x80) {
                    int lengthBytes = (tlvBlock[startingIndex] & 0x7f) + 1;
                    length = new byte[lengthBytes];
                    System.arraycopy(tlvBlock, startingIndex, length, 0, lengthBytes);
                    startingIndex += lengthBytes;
                } else {
                    length = new byte[1];
                    length[0] = tlvBlock[startingIndex];
                    startingIndex++;
                }

                // Total length check
                int valueLength = decodeLength(length);
                if (valueLength < 0 || valueLength > 0xFFFFFF
                        || valueLength > tlvBlock.length - startingIndex) {
                    break;
                }

                byte[] contents = new byte[valueLength];
                System.arraycopy(tlvBlock, startingIndex, contents, 0, valueLength);
                startingIndex += valueLength;

                Tlv newTag = new Tlv();
                newTag.setTag(new DataBuffer(tag));
                newTag.setLength(new DataBuffer(length));
                newTag.setValue(new DataBuffer(contents));
                newTag.constructed = constructedTag;

                if (constructedTag) {
                    newTag.children = parseList(contents, ignoreInvalidTags);
                }

                tagList.add(newTag);

            }
    } catch (Exception e) {
    }
    // Sorted also when data is cut short, so findTag can binary-search the tags read so far
    if (ignoreInvalidTags) {
        Collections.sort(tagList);
    }
    return tagList;
}

    /**
     * Returns a sorted list of the tags in the provided tlv data,
     * or null if parsing fails.
     *
     * @param tlvBlock a byte[] that contains the raw data
     * @return a List&lt;Tlv&gt; containing the different tags available in tlvBlock
     */
    static List<Tlv> parse(byte[] tlvBlock) {
        List<Tlv> list = null;
        try {
            list = parseList(tlvBlock, true);
        } catch (Exception e) {
        }
        return list;
    }

    /* decodeLength
    * returns the size given by a short-form or long-form encoded length
    */
    private static int decodeLength(byte[] addLength) {
        int decodedLength = 0;
        int i;
        if ((addLength[0] & 0x80) == 0x80) {
            int numBytesToMakeLength = addLength[0] & 0x7F;
            for (i = 1; i < numBytesToMakeLength + 1; i++) {
                decodedLength <<= 8;
                decodedLength |= (addLength[i] & 0xFF);

            }
        } else {
            decodedLength = addLength[0] & 0xFF;
        }
        return decodedLength;
    }

    /*search methods*/
    /**
     * Returns a tag in the sorted tagList matching tagIdentifier.
     * tagIdentifier is a String containing the hex-encoded tag.
     * If no matching tag was found, this method returns the cleared search tag.
     *
     * @param tagList a List&lt;Tlv&gt; to be searched
     * @param tagIdentifier a String containing the hex-encoded tag.
     * @return a Tlv
     */
     static Tlv findTag(List<Tlv> tagList, String tagIdentifier) {
        Tlv searchTag = new Tlv();
        searchTag.setTag(new DataBuffer(tagIdentifier));
        int index = (Collections.binarySearch(tagList, searchTag));
        if (index >= 0) {
            return tagList.get(index);
        }
        searchTag.clear();
        return searchTag;
    }

    /**
     * Returns a tag in the sorted tagList matching tagIdentifier.
     * tagIdentifier is a byte[] containing the tag.
     * If no matching tag was found, this method returns the cleared search tag.
     *
     * @param tagList a List&lt;Tlv&gt; to be searched
     * @param tagIdentifier a byte[] containing the raw tag bytes.
     * @return a Tlv
     */
    static Tlv findTag(List<Tlv> tagList, byte[] tagIdentifier) {
        Tlv searchTag = new Tlv();
        searchTag.setTag(new DataBuffer(tagIdentifier, true));
        int index = (Collections.binarySearch(tagList, searchTag));
        if (index >= 0) {
            return tagList.get(index);
        }
        searchTag.clear();
        return searchTag;
    }
}

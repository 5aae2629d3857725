#!/usr/bin/env python3
"""Swaps resource type ids 0x01 and 0x04 of the app package in an APK that aapt wrote, and in R sources.

The given R classes place anim at 0x7f01 and attr at 0x7f04, while Debian's aapt (v1) insists on attr as
the first type. public.xml therefore pins each anim at 0x7f04xxxx and each attr at 0x7f01xxxx, and this
script swaps the two type ids afterwards: in resources.arsc (type names, type chunks, references, style
keys) and in every compiled XML file, so that the ids of the APK are those of the given R.

Usage: swap_res_types.py APK R_SOURCE_DIR
"""
import os
import re
import struct
import sys
import zipfile

A, B = 0x7F01, 0x7F04
REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap(ident):
    if ident >> 16 == A:
        return B << 16 | (ident & 0xFFFF)
    if ident >> 16 == B:
        return A << 16 | (ident & 0xFFFF)
    return ident


def swap_u32(buf, at):
    struct.pack_into('<I', buf, at, swap(struct.unpack_from('<I', buf, at)[0]))


def swap_value(buf, at):
    """A Res_value at `at`: size u16, res0 u8, dataType u8, data u32."""
    if buf[at + 3] in REFERENCE_TYPES:
        swap_u32(buf, at + 4)


def chunks(buf, start, end):
    while start < end:
        ctype, header, size = struct.unpack_from('<HHI', buf, start)
        yield start, ctype, header, size
        start += size


def fix_table(buf):
    _, header, size = struct.unpack_from('<HHI', buf, 0)
    for pkg, ctype, pheader, psize in chunks(buf, header, size):
        if ctype != 0x0200 or struct.unpack_from('<I', buf, pkg + 8)[0] != 0x7F:
            continue
        type_strings = pkg + struct.unpack_from('<I', buf, pkg + 268)[0]
        offsets = type_strings + struct.unpack_from('<H', buf, type_strings + 2)[0]
        first, fourth = struct.unpack_from('<I', buf, offsets), struct.unpack_from('<I', buf, offsets + 12)
        struct.pack_into('<I', buf, offsets, fourth[0])
        struct.pack_into('<I', buf, offsets + 12, first[0])
        for at, ctype, cheader, csize in chunks(buf, pkg + pheader, pkg + psize):
            if ctype in (0x0201, 0x0202) and buf[at + 8] in (A & 0xFF, B & 0xFF):
                buf[at + 8] = (A & 0xFF) + (B & 0xFF) - buf[at + 8]
            if ctype == 0x0201:
                fix_entries(buf, at, cheader)


def fix_entries(buf, at, header):
    count, entries = struct.unpack_from('<II', buf, at + 12)
    for i in range(count):
        offset = struct.unpack_from('<I', buf, at + header + 4 * i)[0]
        if offset == 0xFFFFFFFF:
            continue
        entry = at + entries + offset
        size, flags = struct.unpack_from('<HH', buf, entry)
        if flags & 0x0001:
            swap_u32(buf, entry + 8)
            for m in range(struct.unpack_from('<I', buf, entry + 12)[0]):
                swap_u32(buf, entry + size + 12 * m)
                swap_value(buf, entry + size + 12 * m + 4)
        else:
            swap_value(buf, entry + size)


def fix_xml(buf):
    _, header, size = struct.unpack_from('<HHI', buf, 0)
    for at, ctype, cheader, csize in chunks(buf, header, size):
        if ctype == 0x0180:
            for i in range((csize - cheader) // 4):
                swap_u32(buf, at + cheader + 4 * i)
        elif ctype == 0x0102:
            start, attr_size, count = struct.unpack_from('<HHH', buf, at + cheader + 8)
            for i in range(count):
                swap_value(buf, at + cheader + start + attr_size * i + 12)
        elif ctype == 0x0104:
            swap_value(buf, at + cheader + 4)


def main(apk, r_dir):
    with zipfile.ZipFile(apk) as old:
        items = [(info, bytearray(old.read(info))) for info in old.infolist()]
    for info, data in items:
        if info.filename == 'resources.arsc':
            fix_table(data)
        elif data[:4] == b'\x03\x00\x08\x00':
            fix_xml(data)
    with zipfile.ZipFile(apk, 'w') as new:
        for info, data in items:
            new.writestr(info, bytes(data))
    pattern = re.compile(r'0x7f0([14])([0-9a-f]{4})')
    for root, _, files in os.walk(r_dir):
        for name in files:
            path = os.path.join(root, name)
            with open(path) as f:
                text = f.read()
            with open(path, 'w') as f:
                f.write(pattern.sub(lambda m: '0x7f0%s%s' % ('4' if m.group(1) == '1' else '1', m.group(2)), text))


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])

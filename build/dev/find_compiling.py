#!/usr/bin/env python3
"""Development aid, not part of the build: finds the largest set of files under src/main/java that
compiles (compile with kotlinc, then javac; drop the files with errors; repeat), so that
sources-left-out.txt can be rewritten from it (write_left_out.py). Run `mvn -B test` once first: it
fills the local repository, android-libs/target/classes and app/target/generated-sources/r.
usage: find_compiling.py [--start listfile] [--out dir]   (default: all files, out target/dev/prune)
Writes OUT/ok.txt (compiling set), OUT/errors/<rel>.txt (errors of each dropped file), OUT/dropped.txt
"""
import os, re, subprocess, sys, shutil, collections
ROOT=os.path.abspath(os.path.join(os.path.dirname(__file__),'..','..'))
SRC=ROOT+'/src/main/java'
R_SRC=ROOT+'/app/target/generated-sources/r'
M2=os.path.expanduser('~/.m2/repository')
args=sys.argv[1:]
out=os.path.abspath(args[args.index('--out')+1]) if '--out' in args else ROOT+'/target/dev/prune'
start=args[args.index('--start')+1] if '--start' in args else None
extra=[l.strip() for l in open(args[args.index('--extra')+1])] if '--extra' in args else []
import glob
def jars(pattern): return sorted(glob.glob(M2+'/'+pattern))
# the app's class path: android-libs' classes and jars, android-all, the parcelize runtime
subprocess.run(['mvn','-B','-q','-o','org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath',
                '-pl','android-libs','-Dmdep.outputFile='+ROOT+'/target/dev/cp.txt'],cwd=ROOT,capture_output=True)
cp=':'.join([p for p in open(ROOT+'/target/dev/cp.txt').read().strip().split(':') if p.endswith('.jar')]
            +[ROOT+'/android-libs/target/classes']+jars('org/robolectric/android-all/15-robolectric-14663667-2/*.jar')
            +jars('org/jetbrains/kotlin/kotlin-parcelize-runtime/1.9.24/*.jar'))
kcp=':'.join(jars('org/jetbrains/kotlin/kotlin-compiler-embeddable/1.9.24/*.jar')+jars('org/jetbrains/kotlin/kotlin-stdlib/1.9.24/*.jar')
             +jars('org/jetbrains/kotlin/kotlin-script-runtime/1.9.24/*.jar')+jars('org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar')
             +jars('org/jetbrains/kotlin/kotlin-daemon-embeddable/1.9.24/*.jar')+jars('org/jetbrains/intellij/deps/trove4j/1.0.20200330/*.jar')
             +jars('org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.7.3/*.jar')+jars('org/jetbrains/annotations/13.0/*.jar'))
parc=jars('org/jetbrains/kotlin/kotlin-parcelize-compiler/1.9.24/*.jar')[0]
# the lines of sources-left-out.txt with a reason stay out for good
perm=set(l.split('#')[0].strip() for l in open(ROOT+'/sources-left-out.txt') if '#' in l and l.split('#')[0].strip())
if start: files=set(l.strip() for l in open(start) if l.strip())
else:
    files=set()
    for r,_,fs in os.walk(SRC):
        for f in fs: files.add(os.path.relpath(os.path.join(r,f),SRC))
files-=perm
shutil.rmtree(out,ignore_errors=True); os.makedirs(out+'/errors')
errs=collections.defaultdict(list)
def rel(p):
    p=p.replace('file://','')
    if p.startswith(out+'/src/'): return p[len(out+'/src/'):]
    if p.startswith('src/'): return p[4:]
    return None
STUBS=ROOT+'/stubs'
def stage():
    sd=out+'/stubs'; shutil.rmtree(sd,ignore_errors=True); os.makedirs(sd)
    if os.path.isdir(STUBS):
        for lib in os.listdir(STUBS):
            if os.path.isdir(os.path.join(STUBS,lib)): shutil.copytree(os.path.join(STUBS,lib),sd,dirs_exist_ok=True)
    d=out+'/src'; shutil.rmtree(d,ignore_errors=True)
    for f in files:
        os.makedirs(os.path.dirname(os.path.join(d,f)),exist_ok=True)
        shutil.copyfile(os.path.join(SRC,f),os.path.join(d,f))
    return d
def kotlin():
    d=stage(); kout=out+'/kout'; shutil.rmtree(kout,ignore_errors=True)
    kts=[os.path.join(d,f) for f in files if f.endswith('.kt')]
    if not kts: os.makedirs(kout); return set()
    argf=out+'/kargs'
    open(argf,'w').write('\n'.join(['-d',kout,'-cp',cp,'-jvm-target','17','-no-stdlib','-no-reflect','-nowarn','-Xnullability-annotations=@android.annotation:warn','-Xplugin='+parc,d,out+'/stubs',R_SRC]+extra))
    r=subprocess.run(['java','-Xmx10g','-Xss8m','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@'+argf],capture_output=True,text=True,cwd=out)
    bad=set()
    for line in (r.stdout+r.stderr).splitlines():
        m=re.match(r'(\S+?\.(?:kt|java)):(\d+):(\d+): error: (.*)',line)
        if m:
            f=rel(m.group(1))
            if f: bad.add(f); errs[f].append(f'{m.group(2)}:{m.group(3)} {m.group(4)}')
        elif line.startswith('File being compiled:'):
            f=rel(line.split(':',1)[1].strip())
            if f: bad.add(f); errs[f].append('backend exception (kotlinc crashed on this file)')
        elif line.startswith('stubs/') and ': error:' in line:
            print('STUB ERROR:',line[:300])
        elif line.startswith('error:') or line.startswith('exception:'):
            print('KOTLIN:',line[:300])
    if r.returncode!=0 and not bad:
        print('KOTLIN FAILED WITH NO FILE TO DROP'); print((r.stdout+r.stderr)[-3000:]); sys.exit(2)
    return bad
def java():
    d=out+'/src'; jout=out+'/jout'; shutil.rmtree(jout,ignore_errors=True); os.makedirs(jout)
    js=[os.path.join(d,f) for f in files if f.endswith('.java')]
    for r_,_,fs in list(os.walk(R_SRC))+list(os.walk(out+'/stubs')):
        js+= [os.path.join(r_,f) for f in fs if f.endswith('.java')]
    open(out+'/jargs','w').write('\n'.join(js))
    r=subprocess.run(['javac','-J-Xmx8g','-nowarn','-Xmaxerrs','100000','-XDshould-stop.ifError=FLOW','-proc:none','--release','17','-d',jout,'-cp',out+'/kout:'+cp,'-encoding','UTF-8','@'+out+'/jargs'],capture_output=True,text=True)
    bad=set()
    for line in r.stderr.splitlines():
        m=re.match(r'(\S+\.java):(\d+): error: (.*)',line)
        if m:
            f=rel(m.group(1))
            if f: bad.add(f); errs[f].append(f'{m.group(2)} {m.group(3)}')
    return bad
dropped=[]
it=0
while True:
    it+=1
    while True:
        b=kotlin(); print(f'iter {it} kotlin: {len(files)} files, {len(b)} bad',flush=True)
        if not b: break
        files-=b; dropped+=sorted(b)
    b=java(); print(f'iter {it} java: {len(b)} bad',flush=True)
    if not b: break
    files-=b; dropped+=sorted(b)
open(out+'/ok.txt','w').write('\n'.join(sorted(files))+'\n')
open(out+'/dropped.txt','w').write('\n'.join(dropped)+'\n')
for f,e in errs.items():
    p=os.path.join(out,'errors',f+'.txt'); os.makedirs(os.path.dirname(p),exist_ok=True)
    open(p,'w').write('\n'.join(e[:40])+'\n')
print('ok',len(files))
